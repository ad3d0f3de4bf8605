/*
 * Runtime error naming a course id that has no stored record.
 */
package org.dalririx.persistence.persistence.dao.exception

data class NotStoredCourseException(
    val courseId: String
) : RuntimeException("There is not a course with id: \"$courseId\" in the database")
