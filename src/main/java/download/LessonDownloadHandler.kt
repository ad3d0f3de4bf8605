package download

import app.download.mapper.SelectDownloadUrl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.AudioDownloadStack
import org.dalririx.downloadmanager.data.entities.DownloadStack
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.downloadmanager.data.entities.LessonStack
import org.dalririx.downloadmanager.data.entities.VideoDownloadStack
import org.dalririx.downloadmanager.data.entities.VttDownloadStack
import org.dalririx.persistence.persistence.entities.StateEnum

/**
 * The download manager's steps on one stored lesson, chosen by kind: 0 starts the downloads of a
 * queued lesson, 1 ends a cancelled one. target is the CourseDownloadManager.
 */
class LessonDownloadHandler(val target: Any?, val kind: Int) : Function<Any?, SingleSource<*>> {

    override fun apply(value: Any?): SingleSource<*> {
        val lesson = value as LessonDownload
        val manager = target as CourseDownloadManager
        return when (kind) {
            // Hands the lesson's files to the download store and keeps their download ids with the
            // lesson, now Running. A completed lesson, or one the store already holds, is emitted
            // as it is.
            0 -> {
                val stack = if (lesson.state == StateEnum.Completed) null
                else manager.lessonDownloadManager.updateStack(manager.lessonStackOf(lesson))
                if (stack == null) Single.just(lesson)
                else manager.cacheDataSource.saveLesson(
                    lesson.copy(
                        state = StateEnum.Running,
                        videoDownloadStack = VideoDownloadStack(stack.videoDownloadId),
                        vttStackList = stack.vttDownloads.orEmpty().map {
                            VttDownloadStack(it.name.orEmpty(), it.downloadId, it.locale.orEmpty())
                        },
                        audioStackList = stack.audioDownloads.orEmpty().map {
                            AudioDownloadStack(it.name.orEmpty(), it.downloadId, it.locale.orEmpty())
                        }
                    )
                )
            }
            // Cancels what the download manager still fetches for the lesson and drops its stored
            // record; emits true once it is gone.
            else -> {
                manager.lessonDownloadManager.setProgress(lesson.lessonId)
                manager.cacheDataSource.removeLesson(lesson.lessonId)
            }
        }
    }
}

/**
 * The download store's entry for [lesson]: its video at the chosen quality, its selected audio
 * tracks and its subtitles, with the download ids already stored for them (0 for none yet).
 */
internal fun CourseDownloadManager.lessonStackOf(lesson: LessonDownload): LessonStack = LessonStack(
    lessonId = lesson.lessonId,
    videoDownloadPath = SelectDownloadUrl(lesson.videoItem?.videoAssets, downloadMediumQuality),
    videoDownloadId = CourseDownloadManager.getVideoStackId(lesson),
    audioDownloads = CourseDownloadManager.getSelectedAudioAssets(lesson)?.map {
        DownloadStack(it.name, it.locale, CourseDownloadManager.getAudioStackId(lesson, it), it.url.orEmpty())
    },
    vttDownloads = lesson.videoItem?.vtts?.filter { it.url != null }?.map {
        DownloadStack(it.name, it.locale, CourseDownloadManager.getVttStackId(lesson, it), it.url.orEmpty())
    }
)
