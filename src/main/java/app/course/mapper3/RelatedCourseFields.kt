package app.course.mapper3

import app.course2.AdditionalInfoCourse
import app.course2.CourseChild

/** The courses a landing recommends beside this one: the child courses its additional info lists. */
internal val AdditionalInfoCourse.relatedCourses: List<AdditionalInfoCourse.Course2>? get() = courses

/** The course a related entry holds. */
internal val AdditionalInfoCourse.Course2.course: CourseChild get() = courseChild
