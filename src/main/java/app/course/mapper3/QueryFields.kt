package app.course.mapper3

import app.course2.DescriptionCourse
import app.courses4.CourseDescriptionQuery

/** The course's description fragment, under the field name the description mapper reads. */
internal val CourseDescriptionQuery.CourseRef.description: DescriptionCourse get() = descriptionCourse

// The basic-content query's fields under the accessor names the course mappers read them by.
internal fun app.courses4.GetCoursesBasicContentQuery.Data.courses() = courses
internal fun app.courses4.GetCoursesBasicContentQuery.Courses.edges() = edges
internal fun app.courses4.GetCoursesBasicContentQuery.Edge.node() = node
internal fun app.courses4.GetCoursesBasicContentQuery.Node.basicCourse() = basicCourse
