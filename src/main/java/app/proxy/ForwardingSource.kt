/*
 * Serves lesson detail requests by passing all three arguments unchanged to the wrapped
 * DataSource's load.
 */
package app.proxy

import app.lessons.api.LessonDetailsSource
import io.reactivex.rxjava3.core.Single
import remote2.DataSource

class ForwardingSource(
    val source: DataSource
) : LessonDetailsSource {
    override fun fetchLessonDetails(lessonId: Int, assetId: String, trackId: String): Single<Unit> =
        source.load(lessonId, assetId, trackId)
}
