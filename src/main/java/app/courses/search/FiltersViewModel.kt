package app.courses.search

/** The course directory's filters: the search view model, which holds the selected filters. */
typealias FiltersViewModel = CoursesSearchViewModel
