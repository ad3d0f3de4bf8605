package download

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.LessonDownload

/**
 * Looks up the stored download of the lesson id given as value when the chain reaches it (kind 0).
 * target is the CourseDownloadManager.
 */
class CloudEventSource2(val target: Any?, val value: Any?, val kind: Int) : Function<Any?, SingleSource<LessonDownload>> {

    override fun apply(ignored: Any?): SingleSource<LessonDownload> =
        (target as CourseDownloadManager).cacheDataSource.getLessonDownload(value as Int)
}
