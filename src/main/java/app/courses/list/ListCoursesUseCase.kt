package app.courses.list

/**
 * Registered once in CourseModules.myCoursesModule (`singleOf(::ListCoursesUseCase)`); no caller reads a member of it.
 */
class ListCoursesUseCase
