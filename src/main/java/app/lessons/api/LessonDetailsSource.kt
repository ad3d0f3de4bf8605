/*
 * Fetches one lesson's details by its id, course slug and lesson slug.
 */
package app.lessons.api

import kotlin.Unit
import io.reactivex.rxjava3.core.Single

interface LessonDetailsSource {
    fun fetchLessonDetails(
        lessonId: Int,
        courseSlug: String,
        lessonSlug: String
    ): Single<Unit>
}
