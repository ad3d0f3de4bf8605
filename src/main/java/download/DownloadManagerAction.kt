package download

import download.state.LessonDownloadResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.LessonDownload

/**
 * The download manager's steps chosen by kind: 0 deletes a removed lesson's files and its stored
 * record, 1 checks whether the lesson of a state the download store reports has finished. target
 * is the CourseDownloadManager.
 */
class DownloadManagerAction(val target: Any?, val kind: Int) : Function<Any?, SingleSource<*>> {

    override fun apply(value: Any?): SingleSource<*> {
        val manager = target as CourseDownloadManager
        return when (kind) {
            // Every downloaded file of the lesson (video, audio, subtitles) is deleted, then its
            // record; emits true once it is gone.
            0 -> {
                val lesson = value as LessonDownload
                val paths = lesson.videoItem?.videoAssets.orEmpty().map { it.downloadPath } +
                    lesson.videoItem?.audioAsset.orEmpty().map { it.downloadPath } +
                    lesson.videoItem?.vtts.orEmpty().map { it.downloadPath }
                paths.filterNotNull().forEach { manager.deleteFile.delete(it) }
                manager.cacheDataSource.removeLesson(lesson.lessonId)
            }
            // The state is passed on unchanged once its lesson was checked; a state with no lesson,
            // or a check that fails, passes it on all the same.
            else -> {
                val download = value as LessonDownloadResult
                val lessonId = download.lessonId
                if (lessonId == null) Single.just(download)
                else manager.getDownloadProgress(lessonId).map { download }.onErrorReturnItem(download)
            }
        }
    }
}
