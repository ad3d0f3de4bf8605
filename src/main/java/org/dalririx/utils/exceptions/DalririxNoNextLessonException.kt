/*
 * A runtime exception that keeps the id of the course that has no next lesson.
 */
package org.dalririx.utils.exceptions

data class DalririxNoNextLessonException(
    override val message: String,
    val courseId: Int
) : RuntimeException(message)
