package app.persistence.sync

import app.domain.model.VideoData
import app.plus.VideoCoverViewState
import app.plus.VideoPlayingViewState
import app.plus.subscription.PlusSubscriptionVideoViewModel
import downloads2.LessonDownloadObservables
import org.dalririx.persistence.persistence.ext.DeleteFailedException
import ra.b_2
import ua.e_2
import ua.i_2

// kind selects which of the bundled callbacks this instance performs
class DownloadStatusMapper(private val owner: Any, private val kind: Int) : i_2<Any, Any>, e_2<Any> {
    /**
     * Kind 0 turns DeleteFailedException into LessonDownloadNotFoundException; any other kind
     * loads a download by numeric id. Owner and input types must match kind, or the casts throw.
     */
    override fun apply(throwable: Any): Any {
        when (kind) {
            0 -> {
                throwable as Throwable
                owner as LessonDownloadStore
                return b_2.e(if (throwable is DeleteFailedException) LessonDownloadNotFoundException else throwable)
            }
            else -> {
                val lessonDownloadId = (throwable as Number).toInt()
                owner as LessonDownloadObservables
                return owner.lessonDownloadRepository.loadLessonDownload(lessonDownloadId).l()
            }
        }
    }

    /**
     * Sets the cover state before the playing state for the same video.
     */
    override fun b(videoDataEntity: Any) {
        videoDataEntity as VideoData
        owner as PlusSubscriptionVideoViewModel
        owner.mutablePlayerState.k(VideoCoverViewState(videoDataEntity.coverUrl, true))
        owner.mutableVideoData.k(VideoPlayingViewState(videoDataEntity.videoUrl))
    }
}
