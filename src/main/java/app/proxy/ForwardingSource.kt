package app.proxy

import app.lessons.api.LessonDetailsSource
import lessons.LessonDetails
import ra.o_2
import remote2.DataSource

/**
 * Passes every call straight to source.load with the same arguments, unchanged.
 */
class ForwardingSource(
    val source: DataSource
) : LessonDetailsSource {
    override fun fetchLessonDetails(lessonId: Int, assetId: String, trackId: String): o_2<LessonDetails> =
        source.load(lessonId, assetId, trackId)
}
