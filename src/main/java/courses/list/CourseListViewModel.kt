package courses.list

/** The course list screen's view model, under the package the list callbacks import it from. */
typealias CourseListViewModel = courselist.CourseListViewModel
