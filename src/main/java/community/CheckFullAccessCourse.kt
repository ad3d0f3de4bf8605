package community

/** The course access check of the forum links: the user's access to a course and whether it is full. */
typealias CheckFullAccessCourse = app.community.CourseAccessInteractor
