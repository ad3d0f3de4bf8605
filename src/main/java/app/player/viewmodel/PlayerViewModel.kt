/*
 * Drives the video player screen from a shared media queue, which it reads again from its holder
 * on every getMediaItems call. updateMetadata uses the first queued item to choose between a
 * cover-only state and handing the whole queue to the player with a resume position.
 * onPlaybackFinished, which onTrackChanged also reaches, marks one track as done and asks for its
 * progress to be saved. View states, subtitles and controls go out through LiveData, and one-shot
 * player events go out through a single SingleLiveEvent.
 */
package app.player.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.base.BaseViewModel
import app.player.state.PlayerStarted
import app.player.state.SaveProgress as SaveProgressEvent
import app.player.state.VideoPlayingViewState
import app.player.state.VideoProgressViewState
import app.player.state.CoverOnlyViewState
import app.player.state.InitPlayerMediaEvent
import app.player.state.SubtitlesState
import app.player.state.ControlsState
import app.player.state.PlayerEvent
import app.player.state.ViewState
import app.player.tracking.VideoPlayerTrackingStatus
import app.media.MediaItem
import app.util.toMinutesSeconds
import app.util.unboxOrZero
import app.logging2.Logger2
import prinenix.GetMediaItemsFromQueue
import prinenix.OnNextVideo
import prinenix.OnUpdatePercentageProgressOnPause
import prinenix.PrineNixTracker
import app.credits.player.PlayerStateProvider
import app.player.view.TimeFormatter
import app.url.ImageUrlResolver
import io.reactivex.rxjava3.disposables.Disposable
import app.lifecycle.SingleLiveEvent

class PlayerViewModel(
        private val onUpdatePercentageProgressOnPause: OnUpdatePercentageProgressOnPause,
        private val getMediaItemsFromQueue: GetMediaItemsFromQueue,
        private val onNextVideo: OnNextVideo,
        private val videoProgressChanges: PlayerStateProvider,
        private val videoProgressToViewStateMapper: TimeFormatter,
        val logger: Logger2,
        private val imageParser: ImageUrlResolver,
        val playerTracker: PrineNixTracker,
) : BaseViewModel() {

    private var playbackListener: Disposable? = null
    private var currentIndex = 0
    var currentState = VideoPlayerTrackingStatus.NONE

    val mutableProgressState = MutableLiveData<VideoProgressViewState>()
    /**
     * distinctUntilChanged drops any value equal to the previous one, so progressLiveData
     * observers see no repeats, even though mutableProgressState itself is public.
     */
    val progressLiveData = mutableProgressState.distinctUntilChanged()


    private val videoProgressViewState = MutableLiveData<ViewState>()
    /**
     * Exposes the MutableLiveData itself, not a read-only view, so holders of this name can also
     * set it.
     */
    val videoProgressState = videoProgressViewState

    private val playbackEvents = MutableLiveData<SubtitlesState>()
    val playbackEventsLiveData = playbackEvents

    private val metadataState = MutableLiveData<ControlsState>()
    val metadataStateLiveData = metadataState

    private val uiActions = SingleLiveEvent<PlayerEvent>()
    /**
     * Same object as playerEvents, so both names observe and post the same events.
     */
    val uiActionsLiveData = uiActions
    /** The player's events (a crash among them), under the name the player's callbacks post to. */
    val playerEvents: SingleLiveEvent<PlayerEvent> get() = uiActions

    /**
     * A null queue becomes an empty list, so callers never get null.
     */
    fun getMediaItems(): List<MediaItem> = getMediaItemsFromQueue.mediaItemQueueHolder.mediaQueue
            ?: emptyList()

    fun updateMetadata() {

        val firstMediaItem = getMediaItems().firstOrNull()

        val cover = firstMediaItem?.thumbnail ?: ""
        val intro = firstMediaItem?.url ?: ""

        // When the first item's URL is missing or empty, including when the queue is empty, only
        // the cover is shown and the queue is never handed to the player.
        if (intro.isEmpty()) {
            videoProgressViewState.setValue(
                    CoverOnlyViewState(
                            cover
                    )
            )
            return
        }

        uiActions.setValue(InitPlayerMediaEvent(getMediaItems()))

        // startFrom is multiplied by 1000 into playbackPositionMs, so a startFrom of 90 gives
        // 90000.
        val lastPlayed = getMediaItems().firstOrNull()?.startFrom?.times(1000L)
        videoProgressViewState.setValue(
                VideoPlayingViewState(
                        playbackPositionMs = lastPlayed.unboxOrZero(),
                        coverUrl = cover
                )
        )
    }

    fun onPlaybackFinished(index: Int) {

        logger.logDebug(message = "=> OnPlayer finished")

        // With one item, index is ignored. Otherwise index selects the item, and an empty queue or
        // an out-of-range index (size 3, index 5) returns before anything is posted.
        val mediaItem = if (getMediaItems().size == 1) getMediaItems().firstOrNull() ?: return else getMediaItems().getOrNull(index) ?: return

        // Only a multi-item queue resets the finished video's stored start position to 0; a
        // single-item queue leaves its entry as it was.
        if (getMediaItems().size != 1) {
            val videoId = mediaItem.videoId
            onUpdatePercentageProgressOnPause.mediaItemQueueHolder.startFromByVideoId.put(videoId, 0)
        }

        uiActions.setValue(PlayerStarted)

        val (minutes, seconds) = mediaItem.duration.toMinutesSeconds()
        uiActions.setValue(
                SaveProgressEvent(
                        videoId = mediaItem.videoId,
                        minutes = minutes,
                        seconds = seconds
                )
        )
    }

    /** The tag this view model's log lines go out under. */
    val logTag: String get() = "PlayerViewModel"

    /** The shared media queue's handle, as the next-lesson preview trims the queue through it. */
    val queueManager: GetMediaItemsFromQueue get() = getMediaItemsFromQueue

    /** The player left the track at [index] for the next one: that track counts as finished. */
    fun onTrackChanged(index: Int) = onPlaybackFinished(index)

    /** Hands the queue, as it stands now, to the player again. */
    fun refreshQueue() {
        // A null queue goes out as an empty list.
        uiActions.setValue(InitPlayerMediaEvent(getMediaItems()))
    }

    companion object PlayerViewModelCompanion {}
}
