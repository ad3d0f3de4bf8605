package app.courses.credits

/**
 * Registered once in CourseModules.myCoursesModule (`singleOf(::CreditsTracker)`); no caller reads a member of it.
 */
class CreditsTracker
