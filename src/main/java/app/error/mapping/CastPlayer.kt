/*
 * Bridges the Cast framework to two Rx streams: player states, which replay the latest value to
 * new subscribers, and queue events, which reach only current ones. The init step publishes and
 * follows the Cast state. attachSession registers the session listener, whose start and resume
 * attach the media callback and progress listener to the current remote client. The callback turns
 * status changes into events by comparing each status with the remembered player state, volume and
 * started item; these fields are reset when a session ends or playback goes idle. Without a Cast
 * context every query gives null, false or 0.
 */
package app.error.mapping

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import app.logging2.Logger2
import casting.BufferingEvent
import casting.CastPlayerState
import casting.CastQueueEvent
import casting.CastVolumeEvent
import casting.ConnectedState
import casting.MediaStatusEvent
import casting.MetadataEvent
import casting.NoDevicesAvailableState
import casting.NotConnectedState
import casting.PauseEvent
import casting.PlayEvent
import casting.PlaybackStartedEvent
import casting.SessionEndedEvent
import casting.SessionStartedState
import casting.VideoFinishedEvent
import casting.VideoLoadingEvent
import casting.VideoProgressEvent
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The Cast framework behind [CastPlayerContract]: the Cast state and the session become
 * [CastPlayerState]s, the remote media client's status and progress become [CastQueueEvent]s.
 * Where the device has no Cast framework, it stays in [NoDevicesAvailableState].
 */
class CastPlayer(
    private val context: Context,
    private val logger: Logger2,
) : CastPlayerContract {

    /**
     * getSharedInstance can throw where Cast is unavailable; the null that runCatching leaves here
     * makes the whole class fall back.
     */
    private val castContext: CastContext? =
        runCatching { CastContext.getSharedInstance(context) }.getOrNull()

    private val playerStates = BehaviorSubject.createDefault<CastPlayerState>(NoDevicesAvailableState)
    private val queueEvents = PublishSubject.create<CastQueueEvent>()

    /**
     * Starts as unknown so the first real status counts as a change.
     */
    private var lastPlayerState = MediaStatus.PLAYER_STATE_UNKNOWN
    /**
     * Null until the first status, so that status never emits a volume event; 0.5 then 0.7 emits
     * one.
     */
    private var lastVolume: Double? = null
    /**
     * The client the callbacks are on, kept so attachListener never registers them twice.
     */
    private var listenedClient: RemoteMediaClient? = null
    private var startedItemId: Int? = null

    private val remoteClient: RemoteMediaClient? get() = castSession?.remoteMediaClient

    private val mediaCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            val client = remoteClient ?: return
            val status = client.mediaStatus ?: return
            val volume = status.streamVolume
            if (lastVolume != null && lastVolume != volume) queueEvents.onNext(CastVolumeEvent)
            lastVolume = volume
            val state = status.playerState
            if (state != lastPlayerState) {
                when (state) {
                    MediaStatus.PLAYER_STATE_BUFFERING -> queueEvents.onNext(BufferingEvent)
                    MediaStatus.PLAYER_STATE_PAUSED -> queueEvents.onNext(PauseEvent)
                    MediaStatus.PLAYER_STATE_PLAYING -> {
                        // A start is reported only for a new item that is not resuming from a
                        // pause. Item 7 playing gives PlaybackStartedEvent and PlayEvent; pausing
                        // and playing again gives PlayEvent only; item 8 starts anew.
                        if (lastPlayerState != MediaStatus.PLAYER_STATE_PAUSED && status.currentItemId != startedItemId) queueEvents.onNext(PlaybackStartedEvent)
                        startedItemId = status.currentItemId
                        queueEvents.onNext(PlayEvent)
                    }
                    MediaStatus.PLAYER_STATE_LOADING -> queueEvents.onNext(VideoLoadingEvent(videoIdOf(client.currentItem)))
                    MediaStatus.PLAYER_STATE_IDLE -> {
                        // Cleared so the same item played again counts as a new start;
                        // SessionEndedEvent follows every idle, finished or not.
                        startedItemId = null
                        if (status.idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                            // 125000 ms gives 2 minutes 5 seconds; no media info gives zero.
                            val duration = status.mediaInfo?.streamDuration ?: 0L
                            queueEvents.onNext(VideoFinishedEvent(minutesOf(duration), secondsOf(duration), videoIdOf(client.currentItem)))
                        }
                        queueEvents.onNext(SessionEndedEvent)
                    }
                }
                // Recorded only on a change, including states that have no event.
                lastPlayerState = state
            }
        }

        override fun onMetadataUpdated() {
            queueEvents.onNext(MetadataEvent(remoteClient?.currentItem))
        }
    }

    /**
     * Runs about once a second (the interval set in attachListener) and emits two events carrying
     * the same position.
     */
    private val progressListener = RemoteMediaClient.ProgressListener { progressMs, _ ->
        val videoId = videoIdOf(remoteClient?.currentItem)
        queueEvents.onNext(MediaStatusEvent(videoId, minutesOf(progressMs), secondsOf(progressMs)))
        queueEvents.onNext(VideoProgressEvent(minutesOf(progressMs), secondsOf(progressMs), videoId))
    }

    /**
     * Start and resume are treated alike, and any failure is treated like an end; transitional
     * calls do nothing.
     */
    private val sessionListener = object : SessionManagerListener<CastSession> {
        override fun onSessionStarted(session: CastSession, sessionId: String) = sessionStarted()
        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = sessionStarted()
        override fun onSessionEnded(session: CastSession, error: Int) = sessionEnded()
        override fun onSessionStartFailed(session: CastSession, error: Int) = sessionEnded()
        override fun onSessionResumeFailed(session: CastSession, error: Int) = sessionEnded()
        override fun onSessionSuspended(session: CastSession, reason: Int) = Unit
        override fun onSessionEnding(session: CastSession) = Unit
        override fun onSessionResuming(session: CastSession, sessionId: String) = Unit
        override fun onSessionStarting(session: CastSession) = Unit
    }

    init {
        castContext?.let { cast ->
            publishCastState(cast.castState)
            cast.addCastStateListener { publishCastState(it) }
        }
    }

    private fun publishCastState(castState: Int) {
        val state = when (castState) {
            CastState.NOT_CONNECTED -> NotConnectedState
            // CONNECTED reports a started session only when one exists; CONNECTING also counts as
            // connected, and any other state means no devices.
            CastState.CONNECTED -> if (castSession != null) SessionStartedState else ConnectedState
            CastState.CONNECTING -> ConnectedState
            else -> NoDevicesAvailableState
        }
        logger.logMessage("Cast state $castState -> ${state.javaClass.simpleName}")
        playerStates.onNext(state)
    }

    /**
     * Listeners are attached before subscribers hear of the session.
     */
    private fun sessionStarted() {
        attachListener()
        playerStates.onNext(SessionStartedState)
    }

    private fun sessionEnded() {
        startedItemId = null
        queueEvents.onNext(SessionEndedEvent)
        playerStates.onNext(NotConnectedState)
    }

    /**
     * Prefers a videoId in the item's custom data, then its item id, then 0 when there is no item.
     */
    private fun videoIdOf(item: MediaQueueItem?): Int =
        item?.customData?.optInt("videoId", item.itemId) ?: (item?.itemId ?: 0)

    private fun minutesOf(millis: Long): Int = (millis / 60000L).toInt()

    /**
     * Seconds within the current minute, e.g. 61500 ms gives 1.
     */
    private fun secondsOf(millis: Long): Int = ((millis / 1000L) % 60L).toInt()

    /**
     * hide() keeps callers from pushing into the subjects.
     */
    override fun getPlayerStateFlow(): Observable<CastPlayerState> = playerStates.hide()

    override fun getQueueStatusFlow(): Observable<CastQueueEvent> = queueEvents.hide()

    override fun getCastSession(): CastSession? = castContext?.sessionManager?.currentCastSession

    override fun getCurrentMedia(): MediaQueueItem? = remoteClient?.currentItem

    override fun getCurrentItemId(): Int = remoteClient?.mediaStatus?.currentItemId ?: 0

    override fun hasMedia(): Boolean = remoteClient?.hasMediaSession() == true

    override fun isPaused(): Boolean = remoteClient?.isPaused == true

    override fun isPlaying(): Boolean = remoteClient?.isPlaying == true

    override fun isReady(): Boolean = castSession?.isConnected == true

    override fun attachSession() {
        castContext?.sessionManager?.let {
            // Removing first leaves a single registration however often this is called.
            it.removeSessionManagerListener(sessionListener, CastSession::class.java)
            it.addSessionManagerListener(sessionListener, CastSession::class.java)
        }
    }

    override fun attachListener() {
        val client = remoteClient ?: return
        if (client === listenedClient) return
        // Moves the callbacks off a previous client before adding them to the new one.
        listenedClient?.unregisterCallback(mediaCallback)
        listenedClient?.removeProgressListener(progressListener)
        client.registerCallback(mediaCallback)
        client.addProgressListener(progressListener, 1000L)
        listenedClient = client
    }

    override fun clearQueue() {
        val client = remoteClient ?: return
        // All queued items go in one call; nothing happens without a status or when the queue is
        // empty.
        val itemIds = client.mediaStatus?.queueItems?.map { it.itemId }?.toIntArray() ?: return
        if (itemIds.isNotEmpty()) client.queueRemoveItems(itemIds, null)
    }

    override fun setupCastButton(button: MediaRouteButton?) {
        if (button != null && castContext != null) CastButtonFactory.setUpMediaRouteButton(context, button)
    }

    override fun refresh() {
        attachListener()
        // Asks for a fresh status, whose answer reaches onStatusUpdated on the listener just
        // attached.
        remoteClient?.requestStatus()
    }
}
