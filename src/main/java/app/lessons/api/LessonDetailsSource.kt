package app.lessons.api

import Wa.E_2
import ra.o_2

/**
 * Callers identify a lesson by its numeric id together with its course and lesson slugs.
 */
interface LessonDetailsSource {
    fun fetchLessonDetails(
        lessonId: Int,
        courseSlug: String,
        lessonSlug: String
    ): o_2<E_2>
}
