/*
 * Bundles unrelated Rx callbacks in one class; kind picks the apply branch, and each branch casts
 * owner and its argument to the types it needs.
 */
package app.persistence.sync

import app.domain.model.VideoData
import app.plus.VideoCoverViewState
import app.plus.VideoPlayingViewState
import app.plus.subscription.PlusSubscriptionVideoViewModel
import downloads2.LessonDownloadObservables
import org.dalririx.persistence.persistence.ext.DeleteFailedException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

// kind selects which of the bundled callbacks this instance performs
class DownloadStatusMapper(private val owner: Any, private val kind: Int) : Function<Any, Any>, Consumer<Any> {
    override fun apply(throwable: Any): Any {
        when (kind) {
            // Kind 0 is an error handler for LessonDownloadStore: a DeleteFailedException becomes
            // LessonDownloadNotFoundException, any other throwable passes unchanged, both as a
            // failed Completable.
            0 -> {
                throwable as Throwable
                owner as LessonDownloadStore
                return Completable.error(if (throwable is DeleteFailedException) LessonDownloadNotFoundException else throwable)
            }
            else -> {
                // Every other kind reads the argument as a number, truncates it to Int and loads
                // that lesson download as an Observable.
                val lessonDownloadId = (throwable as Number).toInt()
                owner as LessonDownloadObservables
                return owner.lessonDownloadRepository.getLessonDownload(lessonDownloadId).toObservable()
            }
        }
    }

    /**
     * accept ignores kind: it shows the cover with the flag true, then sets the video URL.
     */
    override fun accept(videoDataEntity: Any) {
        videoDataEntity as VideoData
        owner as PlusSubscriptionVideoViewModel
        owner.playerState.setValue(VideoCoverViewState(videoDataEntity.coverUrl, true))
        owner.videoData.setValue(VideoPlayingViewState(videoDataEntity.videoUrl))
    }
}
