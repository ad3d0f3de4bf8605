package app.course.mapping

import app.course.mapping2.CourseRealmMapper

/** The mappers between the courses stored on the device (Realm rows) and the app's courses. */
object CourseRealmMappers {
    /** A stored course row as a Course, its texts in the given locale's language. */
    val toCourse = CourseRealmMapper.instance
}
