package functions

import app.callbacks.CallbackAdapter
import app.courses.api.CourseRepository
import app.courses.downloads.fetchAssets
import app.video.VideoItemRepository
import downloads2.LessonDownloadDeps
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A step of a lesson's download, chosen by kind: 5 (and any other) keeps the lesson's course on the device (its
 * downloads list offline from it: CallbackAdapter kind 11), then hands [download] to the download queue, with the
 * download assets of its video (GetVideoItemsAssets, which the content list fetched ahead), and gives it back as
 * stored once queued.
 */
class DownloadFunctions(
    private val deps: LessonDownloadDeps,
    private val kind: Int,
    private val download: LessonDownload
) : Function<Any?, Single<LessonDownload>>, KoinComponent {

    private val videoItems: VideoItemRepository by inject()
    private val courses: CourseRepository by inject()

    override fun apply(prepared: Any?): Single<LessonDownload> = when (kind) {
        else -> (CallbackAdapter(courses, 11).apply(download.courseId) as Completable)
            .andThen(withAssets(download)).flatMap { deps.repository.enqueueDownload(it) }.map { it as LessonDownload }
    }

    /** [lesson] with its video's files to download (videos, audios, subtitles); as it is when it has them or no video. */
    private fun withAssets(lesson: LessonDownload): Single<LessonDownload> {
        val video = lesson.videoItem
        if (video == null || !video.videoAssets.isNullOrEmpty()) return Single.just(lesson)
        return videoItems.fetchAssets(listOf(video.id)).map { assets ->
            assets.firstOrNull { it.videoItemId == video.id }?.let {
                lesson.copy(videoItem = video.copy(videoAssets = it.videoAssets, audioAsset = it.audioAsset, vtts = it.vttList))
            } ?: lesson
        }
    }
}
