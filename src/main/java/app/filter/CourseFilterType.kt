package app.filter

/** The filters of a category's course list: every course, or only those open for plus. */
enum class CourseFilterType {
    ALL_COURSES,
    OPEN_FOR_PLUS
}
