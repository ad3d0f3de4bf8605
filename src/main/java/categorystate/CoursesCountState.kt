package categorystate

/** The number of courses in a category, under the name the category header callback gives it. */
typealias CoursesCountState = app.categories.ElveMexHeaderInfoCoursesCountViewState
