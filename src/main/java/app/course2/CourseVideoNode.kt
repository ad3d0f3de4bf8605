package app.course2

/** A lesson's video node in the course content, under the name its adapter reads it by. */
typealias CourseVideoNode = CourseContentFragment2.CourseContentVideoItem
