package ordering

/**
 * The shrunk callback that tells whether the purchased course ids hold one course id: built with
 * (repository, courseId, kind), it is PackSwitchFunction's id test.
 */
internal typealias CourseOrderFunction = app.mivero.usecase.PackSwitchFunction
