package app.courses.media

/**
 * Registered once in CourseModules.myCoursesModule (`singleOf(::MediaInfoRenderer)`); no caller reads a member of it.
 */
class MediaInfoRenderer
