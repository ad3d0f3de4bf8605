/*
 * True only for LessonRow instances; null and every other value give false.
 */
package app.courses.downloads

import app.lessons.list.LessonRow

object IsLessonRowPredicate : Function1<Any?, Boolean> {
    override operator fun invoke(it: Any?): Boolean {
        return it is LessonRow
    }
}
