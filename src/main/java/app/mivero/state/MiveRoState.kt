package app.mivero.state

import app.course.content.CourseContentViewState

/**
 * The state of the landing course content: the rows that the course content list shows.
 */
typealias MiveRoState = CourseContentViewState
