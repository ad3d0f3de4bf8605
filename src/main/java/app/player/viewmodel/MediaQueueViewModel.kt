/*
 * View model that holds player readiness, the current URI and a one-shot channel of player
 * commands, and empties the shared media queue holder when it is cleared.
 */
package app.player.viewmodel

import app.base.BaseViewModel
import app.player.state.PlayerCommand
import app.media.playback.VideoPlayerReports
import app.search.labels.SearchLabelResolver
import prinenix.ClearMediaQueue
import prinenix.LoadMediaItemsQueue
import prinenix.PrineNixTracker
import app.logging2.Logger2
import app.lifecycle.SingleLiveEvent

class MediaQueueViewModel(
    private val loadMediaItemsQueue: LoadMediaItemsQueue,
    private val clearMediaQueue: ClearMediaQueue,
    private val playerTracker: PrineNixTracker,
    private val uriUtils: SearchLabelResolver,
    private val logger: Logger2,
    private val playerLogMapper: VideoPlayerReports
) : BaseViewModel() {

    var isReady = false
    var currentUri: String? = null

    val playerLogs: SingleLiveEvent<PlayerCommand> = SingleLiveEvent()
    /**
     * Same SingleLiveEvent instance as playerLogs, not a copy.
     */
    val playerLogsLiveData = playerLogs

    override fun onCleared() {
        super.onCleared()

        // Drops both the queue and the per-video start positions, so the holder is left empty.
        clearMediaQueue.mediaItemQueueHolder.mediaQueue = null
        clearMediaQueue.mediaItemQueueHolder.startFromByVideoId.clear()
    }

    companion object MediaQueueViewModelCompanion {}
}
