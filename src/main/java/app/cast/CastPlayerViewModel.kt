/*
 * Turns two reactive flows from the cast contract into LiveData for the cast player screen.
 * Player-state changes drive session setup calls and the view state published in queue.
 * Queue-status events either sync watch progress through SyncData or become one-off video events
 * and progress steps. A session end reports the finished queue only after a playback start has set
 * playbackPending, and that report clears the flag again.
 */
package app.cast

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chromecast.ChromecastBufferingViewState
import app.chromecast.ChromecastLoadingViewState
import app.chromecast.ChromecastShowPlayerViewState
import app.chromecast.ChromecastVideoChangedEvent
import app.chromecast.ChromecastVideoEventBase
import app.chromecast.ChromecastVideoPauseEvent
import app.chromecast.ChromecastVideoProgressStepEvent
import app.chromecast.ChromecastVideoQueueFinishedEvent
import app.chromecast.ChromecastVideoResumeEvent
import app.chromecast.ChromecastViewStateBase
import app.content3.Destination
import app.error.mapping.CastPlayerContract
import app.logging2.Logger2
import base.BaseViewModel
import cast.queue.CastQueueHolder
import casting.CastVolumeEvent
import casting.ConnectedState
import casting.MediaStatusEvent
import casting.NoDevicesAvailableState
import casting.NotConnectedState
import casting.PlaybackStartedEvent
import casting.SessionEndedEvent
import casting.SessionStartedState
import casting.VideoFinishedEvent
import casting.VideoLoadingEvent
import casting.VideoProgressEvent
import liveevent.SingleLiveEvent
import app.sync.SyncData
import io.reactivex.rxjava3.internal.functions.Functions

internal class CastPlayerViewModel(
    private val castDeviceManager: CastPlayerContract,
    private val syncData: SyncData,
    private val logger: Logger2,
    private val getChromeCastMediaQueue: CastQueueHolder,
) : BaseViewModel() {

    // Set once playback has started; a later session end then reports the queue as finished.
    private var playbackPending = false
    /**
     * Lateinit with no default, so it must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageSubtype: Destination

    /** The Cast device's player, which the player screen's Cast observer plays and refreshes. */
    val castController: CastPlayerContract get() = castDeviceManager

    private val mutableQueue = MutableLiveData<ChromecastViewStateBase>()
    /**
     * This is the same object as mutableQueue and is typed as mutable, so its observers see every
     * state the init subscriptions set.
     */
    val queue: MutableLiveData<ChromecastViewStateBase> = mutableQueue

    private val mutableEvents = SingleLiveEvent<ChromecastVideoEventBase>()
    /**
     * distinctUntilChanged drops a value equal to the previous one, so a repeated event reaches
     * observers only if its type's equals tells it apart.
     */
    val events: LiveData<ChromecastVideoEventBase> = mutableEvents.distinctUntilChanged()

    private val mutableMediaInfo = SingleLiveEvent<ChromecastVideoProgressStepEvent>()
    val mediaInfo: LiveData<ChromecastVideoProgressStepEvent> = mutableMediaInfo.distinctUntilChanged()

    init {
        val manager = this.castDeviceManager
        val playerStateFlow = manager.getPlayerStateFlow()
        // Every branch publishes with setValue, which LiveData allows only on the main thread, so
        // both flows must deliver there; states that match no branch are ignored.
        val subscribe = playerStateFlow.subscribe({
            when {
                it == NoDevicesAvailableState -> {
                    logger.logMessage("=> NO_DEVICES_AVAILABLE")
                }
                it == NotConnectedState -> {
                    logger.logMessage("=> NOT_CONNECTED")
                    // On losing the connection, the session is reattached, the queue is cleared
                    // and the screen goes back to the loading state.
                    castDeviceManager.attachSession()
                    castDeviceManager.clearQueue()
                    mutableQueue.setValue(ChromecastLoadingViewState.instance)
                }
                it == ConnectedState -> {
                    logger.logMessage("=> CONNECTED")
                    // Connecting only attaches the listener; no view state is set until
                    // SessionStartedState arrives.
                    castDeviceManager.attachListener()
                }
                it == SessionStartedState -> {
                    logger.logMessage("=> SessionStarted")
                    val state: ChromecastViewStateBase =
                        when {
                            castDeviceManager.hasMedia() -> {
                                ChromecastShowPlayerViewState(false)
                            }
                            castDeviceManager.isPaused() -> {
                                ChromecastShowPlayerViewState(false)
                            }
                            castDeviceManager.isReady() -> {
                                ChromecastShowPlayerViewState(false)
                            }
                            else -> {
                                ChromecastBufferingViewState.instance
                            }
                        }
                    mutableQueue.setValue(state)
                }
            }
        }, Functions.ON_ERROR_MISSING)
        disposables.add(subscribe)

        val queueStatusFlow = manager.getQueueStatusFlow()
        val subscribe2 = queueStatusFlow.subscribe({
            when {
                it is VideoFinishedEvent -> {
                    logger.logMessage("=> VideoFinished")
                    // Finished and progress events sync the same minutes, seconds and videoId
                    // triple, so a finish is recorded like any other progress point.
                    syncData.sync(
                        SyncData.SyncProgress(
                            it.minutes,
                            it.seconds,
                            it.videoId
                        )
                    )
                }
                it is VideoProgressEvent -> {
                    logger.logMessage("=> VideoProgress")
                    it.let {
                        syncData.sync(
                            SyncData.SyncProgress(
                                it.minutes,
                                it.seconds,
                                it.videoId
                            )
                        )
                    }
                }
                it is VideoLoadingEvent -> {
                    // Only the video id is carried over into the changed event.
                    mutableEvents.setValue(ChromecastVideoChangedEvent(it.videoId))
                }
                it is MediaStatusEvent -> {
                    // The arguments are reordered here, because the step event takes videoId
                    // first, then minutes and seconds.
                    mutableMediaInfo.setValue(
                        ChromecastVideoProgressStepEvent(
                            it.videoId,
                            it.minutes,
                            it.seconds
                        )
                    )
                }
                it is CastVolumeEvent -> {
                    // The pause event uses the device's current item id, not any value from the
                    // volume event.
                    val itemId = castDeviceManager.getCurrentItemId()
                    mutableEvents.setValue(ChromecastVideoPauseEvent(itemId))
                }
                it is PlaybackStartedEvent -> {
                    val itemId = castDeviceManager.getCurrentItemId()
                    mutableEvents.setValue(ChromecastVideoResumeEvent(itemId))
                    // Arms the flag that lets the next SessionEndedEvent report the queue as
                    // finished.
                    playbackPending = true
                }
                // Without an earlier playback start this branch does not match, so the session end
                // is dropped. The flag is reset after clearing, so a second session end emits
                // nothing until playback starts again.
                it is SessionEndedEvent && playbackPending -> {
                    val itemId = castDeviceManager.getCurrentItemId()
                    mutableEvents.setValue(ChromecastVideoQueueFinishedEvent(itemId))
                    castDeviceManager.clearQueue()

                    playbackPending = false
                }
            }
        }, Functions.ON_ERROR_MISSING)
        disposables.add(subscribe2)
    }
}
