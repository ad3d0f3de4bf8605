package app.filter

/** The filter of a category's course list, as the search rows carry it. */
typealias SearchFilterType = CourseFilterType

/** The filter a category's course list is asked to show. */
typealias SearchFilter = CourseFilterType

/** The filter a tapped filter row stands for. */
typealias FilterItem = CourseFilterType
