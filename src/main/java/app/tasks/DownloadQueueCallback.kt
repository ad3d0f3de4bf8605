package app.tasks

import download.CourseDownloadManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.LessonDownload

/**
 * Restarts the download queue from the lessons not completed yet (kind 12, on a
 * CourseDownloadManager target): they go back into the download store's queue, then the last of
 * them is emitted. With none left, the flow ends in NoSuchElementException, which the manager's
 * subscription drops.
 */
class DownloadQueueCallback(val target: Any, val kind: Int) : Function<Any?, SingleSource<LessonDownload>> {

    override fun apply(value: Any?): SingleSource<LessonDownload> {
        val lessons = (value as List<*>).map { it as LessonDownload }
        return (target as CourseDownloadManager).getDownloadQueue(lessons)
            .andThen(Single.fromCallable { lessons.last() })
    }
}
