/*
 * Reads a course's purchaseValidated value and returns it untyped as Any?.
 */
package app.download.ui

import course.model.MyCourse

object LessonPreviewSelector : (MyCourse) -> Any? {
    override fun invoke(it: MyCourse): Any? = it.purchaseValidated
}
