package app.courses.downloads

import org.dalririx.lesson_row.renderable.LessonRow

object IsLessonRowPredicate : Function1<Any?, Boolean> {
    /**
     * False for null and for every value other than a LessonRow.
     */
    override operator fun invoke(it: Any?): Boolean {
        return it is LessonRow
    }
}
