package app.course.mapper3

import app.course2.DescriptionCourse
import app.courses4.CourseDescriptionQuery

/** The course's description fragment, under the field name the description mapper reads. */
internal val CourseDescriptionQuery.CourseRef.description: DescriptionCourse get() = descriptionCourse
