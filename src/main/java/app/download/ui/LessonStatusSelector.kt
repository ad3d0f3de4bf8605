/*
 * Reads a course's startsAt value and returns it untyped as Any?.
 */
package app.download.ui

import course.model.MyCourse

object LessonStatusSelector : (MyCourse) -> Any? {
    override fun invoke(it: MyCourse): Any? = it.startsAt
}
