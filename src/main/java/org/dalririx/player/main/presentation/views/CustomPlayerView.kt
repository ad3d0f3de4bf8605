package org.dalririx.player.main.presentation.views

import actioncontrols.ActionsControlsViewHandler
import android.view.View
import app.observers.DispatchingObserver
import app.text.util.DispatchLambda
import org.dalririx.R
import android.content.ComponentCallbacks
import android.content.Context
import android.widget.FrameLayout
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import android.util.AttributeSet
import app.dalsaza.ObmeVexHiddenState
import app.dalsaza.ObmeVexIdleState
import app.dalsaza.ObmeVexState
import app.media.MediaItem
import app.media.MediaItemAudio
import app.player.state.ControlsHidden
import app.player.state.ControlsShown
import app.player.state.ControlsState
import app.player.state.InitPlayerMediaEvent
import app.player.state.PlayerEvent
import app.player.state.PlayerStarted
import app.player.state.StopPlayerErrorEvent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.MimeTypes
import player.BufferingState
import playercontrols.PlayerControlsListener
import app.video.listeners.CastPlayerListener
import androidx.lifecycle.Observer
import app.obmevex.ObmeVexViewModel
import kotlin.jvm.internal.FunctionAdapter
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.get
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.createScope
import org.koin.core.scope.Scope
import androidx.core.os.bundleOf
import actions.ActionItem
import actionsheet.ActionSheetListener
import app.player.events.CollectionEvent
import app.player.events.ShowAudiosEvent
import app.player.events.ShowSpeedsEvent
import app.player.events.ShowSubtitlesEvent
import app.player.events.ShowVideoResolutionsEvent
import app.player.events.ShowVideoSettingsEvent
import app.player.events.SpeedSettingChangedEvent
import app.player.view.PlayerViewActionHandler
import app.courses.callbacks.CourseTextCallbacks
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import org.dalririx.actionsheets.first.level.view.ActionsFirstLevelBottomSheetDialog
import org.dalririx.actionsheets.second.level.view.ActionsSecondLevelBottomSheetDialog
import org.dalririx.player.settings.presentation.dialog.AudioBottomSheetDialog
import org.dalririx.player.settings.presentation.dialog.ResolutionBottomSheetDialog
import org.dalririx.player.settings.presentation.dialog.SettingsBottomSheetDialog
import org.dalririx.player.settings.presentation.dialog.SpeedBottomSheetDialog
import org.dalririx.player.settings.presentation.dialog.SubtitleBottomSheetDialog
import org.koin.core.component.inject
import pip.PipViewHelper
import audio.player.session.MediaPlayerSession
import app.player.settings2.SettingsBottomSheetManager
import skipitems.SkipItemsHandler
import app.player.viewmodel.PlayerViewModel

/**
 * Every injected property is resolved lazily through Koin on first access, not when the view is
 * constructed.
 */
class CustomPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), KoinScopeComponent {
    /** The view's own Koin scope: its player, track selector and settings helpers; closed by [release], opened anew on the next use. */
    private var viewScope: Scope? = null
    override val scope: Scope get() = viewScope?.takeUnless { it.closed } ?: createScope(this).also { viewScope = it }

    private val viewModel: PlayerViewModel by inject()
    private val settingsBottomSheetManager: SettingsBottomSheetManager by inject()
    private val castControlHandler: com.google.android.exoplayer2.ExoPlayer get() = scope.get()
    private val skipItemsHandler: SkipItemsHandler by inject()
    private val actionsControlsViewHandler: ActionsControlsViewHandler by inject()
    private val pipViewHelper: PipViewHelper by inject()
    internal val bingeViewModel: ObmeVexViewModel by inject()

    // Resolved from the Koin scope of the view's context; null when that context is not a ComponentCallbacks
    private val mediaPlayerSession: MediaPlayerSession? by lazy {
        (this@CustomPlayerView.context as? ComponentCallbacks)?.get<MediaPlayerSession>()
    }

    /**
     * Built on first access from the view's context, not at construction.
     */
    private val contextDependency by lazy { parametersOf(context) }

    /**
     * While null, progress updates forwarded to this view are dropped.
     */
    internal var eventListener: CustomPlayerViewEventListener? = null

    /** The playback callbacks whose full-screen callback this view's full-screen tap runs. */
    var playbackListener: CastPlayerListener? = null

    /** Shows the video and the playback controller of [player]. */
    private val surface = StyledPlayerView(context)

    /**
     * The ExoPlayer of this view's scope, taken on first use; [release] lets it go, and the next use
     * takes a new one. The playback settings change it through the scope's track selector and speed helper.
     */
    private var exoPlayer: ExoPlayer? = null
    val player: ExoPlayer get() = exoPlayer ?: castControlHandler.also { it.addListener(playerEvents); exoPlayer = it }

    /** The playback settings of this view, over the helpers of the player's scope: speed, quality, subtitles and audio. */
    private var settingsSession: MediaPlayerSession? = null
    val videoSettingsViewModel: MediaPlayerSession get() = settingsSession ?: scope.get<MediaPlayerSession>().also { settingsSession = it }

    /** Told of each action chosen in a settings sheet. */
    var actionListener: SettingsActionListener? = SettingsActionListener { DispatchLambda(this, 12).invoke(it) }

    /** Opens the settings sheets that the view's settings view model asks for. */
    private val settingsObserver = DispatchingObserver(this, 3)

    /** Told of each playback speed chosen. */
    var playerSettingsChangeListener: PlayerSettingsChangeListener? = null

    /** The items of the queue that [player] plays, in order. */
    private var mediaItems: List<MediaItem> = emptyList()

    /** The screen that follows playback (progress, items started and finished, pauses). */
    var playerEventListener: PlayerEventListener? = null

    /** The screen that follows playback, under the name the click handlers read it by. */
    val playerListener: PlayerEventListener? get() = playerEventListener

    /** The screen that follows the controls (shown, hidden, skips). */
    var controlsListener: PlayerControlsListener? = null

    /** An action a click stored on the player, for the player to run later. */
    var pendingAction: (() -> Unit)? = null

    /** True while the screen is in picture-in-picture: the controller stays hidden. */
    var isInPiPMode = false
        private set

    /** Reports progress once a second while the player plays. */
    private val progressTicker = object : Runnable {
        override fun run() {
            reportProgress(isEnding = false)
            if (player.isPlaying) postDelayed(this, 1000L)
        }
    }

    /** The Cast button over the player's top end; the player screen hands it to the Cast framework. */
    private val castButton = androidx.mediarouter.app.MediaRouteButton(context)

    /** The Cast button of this player. */
    fun getCastButton(): androidx.mediarouter.app.MediaRouteButton = castButton

    init {
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(castButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP or android.view.Gravity.END))
        surface.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener { visibility ->
            if (visibility == VISIBLE) controlsListener?.onControllerVisible() else controlsListener?.onControllerHidden()
        })
    }

    fun setListener(listener: PlayerEventListener) {
        playerEventListener = listener
    }

    fun setListener(listener: PlayerControlsListener) {
        controlsListener = listener
    }

    /**
     * The audio of the current item that the player plays: the one whose locale is the language
     * of the selected audio track, or null when the item has no such audio.
     */
    val enabledAudio: MediaItemAudio?
        get() {
            val item = mediaItems.getOrNull(player.currentMediaItemIndex) ?: return null
            val language = player.currentTracks.groups
                .firstOrNull { it.type == C.TRACK_TYPE_AUDIO && it.isSelected }
                ?.let { group -> (0 until group.length).firstOrNull { group.isTrackSelected(it) }?.let { group.getTrackFormat(it).language } }
            return item.audios.firstOrNull { it.locale == language } ?: item.audios.firstOrNull { it.isOriginal }
        }

    /** Attaches the player to the view and loads the queue of the player view model. */
    fun initialize() {
        surface.player = player
        attachSettings()
        if (player.mediaItemCount == 0) setMediaItems(viewModel.getMediaItems())
    }

    /** The controller's settings button opens this view's settings sheets, from the first queue on. */
    private fun attachSettings() {
        surface.findViewById<View>(R.id.exo_settings)?.setOnClickListener { actionsControlsViewHandler.onSettingsClicked(this) }
        videoSettingsViewModel.events.observeForever(settingsObserver)
    }

    /** Plays [items] from the first, each from its saved start second, with its VTT subtitles. */
    fun setMediaItems(items: List<MediaItem>) {
        surface.player = player
        attachSettings()
        mediaItems = items
        player.setMediaItems(items.map(::toExoMediaItem), 0, (items.firstOrNull()?.startFrom ?: 0) * 1000L)
        player.prepare()
    }

    private fun toExoMediaItem(item: MediaItem): com.google.android.exoplayer2.MediaItem =
        com.google.android.exoplayer2.MediaItem.Builder()
            .setMediaId(item.videoId.toString())
            .setUri(item.url)
            .setSubtitleConfigurations(item.subtitles.map {
                com.google.android.exoplayer2.MediaItem.SubtitleConfiguration.Builder(android.net.Uri.parse(it.uri))
                    .setMimeType(MimeTypes.TEXT_VTT)
                    .setLanguage(it.locale)
                    .build()
            })
            .build()

    fun play() = player.play()

    /** Resumes the surface's video rendering, as when its screen comes back. */
    fun onResume() = surface.onResume()

    /** Attaches the player to the surface again and shows its controller over the current frame. */
    fun refreshVideoPlayerView() {
        surface.player = player
        surface.showController()
    }

    /** Shows this view, with whatever it holds: the video or the still before it. */
    fun showContent() {
        visibility = VISIBLE
    }

    /** Shows the video surface. */
    fun showPlayer() {
        surface.visibility = VISIBLE
    }

    /** Hides the video surface. */
    fun hidePlayer() {
        surface.visibility = GONE
    }

    /** Stops playback and empties the queue, as before anything was loaded. */
    fun reset() {
        player.stop()
        player.clearMediaItems()
        mediaItems = emptyList()
    }

    fun pause() = player.pause()

    /** Moves the queue to the item of video [videoId], as the Chromecast session did. */
    fun seekTo(videoId: Int) {
        val index = mediaItems.indexOfFirst { it.videoId == videoId }
        if (index >= 0) player.seekToDefaultPosition(index)
    }

    /** Plays the current item again from its start. */
    fun replayVideo() {
        player.seekTo(0L)
        player.play()
    }

    /** Hands the position of the current item to the screen, which saves it. */
    fun saveCurrentProgress() {
        eventListener?.onProgressUpdated(player.currentPosition.toInt(), player.duration.coerceAtLeast(0L).toInt(), player.bufferedPosition.toInt())
        reportProgress(isEnding = false)
    }

    fun onStart() = initialize()

    fun onPause() = pause()

    fun onStop() {
        saveCurrentProgress()
        pause()
    }

    fun onDestroy() = release()

    /** Lets the player go; the view shows nothing until [initialize] runs again. */
    fun release() {
        removeCallbacks(progressTicker)
        settingsSession?.events?.removeObserver(settingsObserver)
        settingsSession = null
        surface.player = null
        exoPlayer?.removeListener(playerEvents)
        exoPlayer?.release()
        exoPlayer = null
        viewScope?.close()
    }

    /** A setting chosen in the settings sheet, by its action id: the sheet of its choices opens. */
    fun onSettingsActionClicked(actionId: String) = videoSettingsViewModel.showSettingChoices(actionId)

    fun setControllerShowTimeoutMs(timeoutMs: Int) = surface.setControllerShowTimeoutMs(timeoutMs)

    fun showController() = surface.showController()

    fun showControls() = surface.showController()

    fun setControlsVisible(visible: Boolean) = if (visible) surface.showController() else surface.hideController()

    fun setControlsEnabled(enabled: Boolean) = surface.setUseController(enabled)

    fun setCaptionsEnabled(enabled: Boolean) {
        surface.subtitleView?.visibility = if (enabled) VISIBLE else GONE
    }

    /** Gives the controller back after picture-in-picture. */
    fun restoreControls() {
        surface.useController = !isInPiPMode
    }

    fun setInPiPMode(inPiPMode: Boolean) {
        isInPiPMode = inPiPMode
        if (inPiPMode) surface.hideController()
        surface.useController = !inPiPMode
    }

    fun enterPipLayout() = setInPiPMode(true)

    /**
     * The picture-in-picture button with icon [iconRes]: it asks the screen's stopwatch receiver
     * to toggle the controls (control type 1).
     */
    fun createPipAction(iconRes: Int): RemoteAction {
        val intent = Intent("stopwatch_control").putExtra("control_type", 1).setPackage(context.packageName)
        val pending = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val title = context.getString(org.dalririx.R.string.player_pip_toggle_controls)
        return RemoteAction(Icon.createWithResource(context, iconRes), title, title, pending)
    }

    /** A playback failure stops the player and goes to the view model as an error event. */
    fun onPlaybackError(error: PlaybackException) {
        pause()
        viewModel.uiActionsLiveData.setValue(StopPlayerErrorEvent(error.errorCode, error.errorCodeName, error.message))
    }

    fun onBufferingStateChanged(state: BufferingState?) = surface.setShowBuffering(
        if (state == BufferingState.BUFFERING) StyledPlayerView.SHOW_BUFFERING_ALWAYS else StyledPlayerView.SHOW_BUFFERING_NEVER
    )

    /** The next-lesson preview takes the controller's place while it shows. */
    fun onBingeStateChanged(state: ObmeVexState) {
        val previewShown = state !is ObmeVexHiddenState && state !is ObmeVexIdleState
        if (previewShown) surface.hideController()
        surface.useController = !previewShown && !isInPiPMode
    }

    /** Keeps the screen on while a video plays. */
    fun setKeepScreenOnState(keepOn: Boolean) {
        keepScreenOn = keepOn
    }

    fun updatePlayState(isPlaying: Boolean) = if (isPlaying) play() else pause()

    /** The subtitle button shows only when the item has text tracks. */
    fun onTracksChanged(trackGroups: com.google.android.exoplayer2.source.TrackGroupArray) {
        val hasText = (0 until trackGroups.length).any { trackGroups[it].type == C.TRACK_TYPE_TEXT }
        surface.setShowSubtitleButton(hasText)
    }

    /** The player moved to another item: the listener hears which one is current. */
    fun onPlayerTrackChanged() {
        mediaItems.getOrNull(player.currentMediaItemIndex)?.let { playerEventListener?.onCurrentTrackChanged(it) }
    }

    /** Hands the position played so far to the screen, which keeps the course progress in step. */
    fun checkCourseProgress() = saveCurrentProgress()

    /** Tells the listener where the current item is: minutes and seconds played, and its video id. */
    private fun reportProgress(isEnding: Boolean) {
        val item = mediaItems.getOrNull(player.currentMediaItemIndex) ?: return
        val seconds = (player.currentPosition / 1000L).toInt()
        playerEventListener?.onPlayerProgress(seconds / 60, seconds % 60, !isEnding, isEnding, item.videoId)
        playerEventListener?.onPlayerStateChanged(player.playbackState, player.currentPosition.toInt(), player.duration.coerceAtLeast(0L).toInt())
        val positionMs = player.currentPosition.toInt()
        val durationMs = player.duration.coerceAtLeast(0L).toInt()
        val percent = if (durationMs > 0) positionMs * 100.0 / durationMs else 0.0
        playerEventListener?.onVideoProgressUpdated(positionMs, durationMs, false, (durationMs - positionMs).coerceAtLeast(0), percent, isEnding)
    }

    /** Whether the listener has heard that the player is ready, once per view. */
    private var readyReported = false

    /** The item at [index] of the queue as the course player takes it: its stream and position. */
    private fun trackAt(index: Int): tracks.Track? = mediaItems.getOrNull(index)?.let { tracks.Track(it.url, index) }

    /** Turns the player's callbacks into the view's events. */
    private val playerEvents = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playerEventListener?.onTrailerPauseChanged(!isPlaying)
            removeCallbacks(progressTicker)
            if (isPlaying) post(progressTicker)
        }

        override fun onMediaItemTransition(mediaItem: com.google.android.exoplayer2.MediaItem?, reason: Int) {
            val index = player.currentMediaItemIndex
            // The item before an automatic move has just been played to its end.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) mediaItems.getOrNull(index - 1)?.let { playerEventListener?.onItemFinished(it) }
            mediaItems.getOrNull(index)?.let {
                playerEventListener?.onCurrentTrackChanged(it)
                playerEventListener?.onItemStarted(it)
            }
            // The course player follows the same moves by the items' positions in the queue.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) trackAt(index - 1)?.let { playerEventListener?.onTrackFinished(it) }
            trackAt(index)?.let {
                playerEventListener?.onTrackChanged(it)
                playerEventListener?.onTrackStarted(it)
                playerEventListener?.onVideoLoaded(index)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                reportProgress(isEnding = true)
                mediaItems.getOrNull(player.currentMediaItemIndex)?.let { playerEventListener?.onItemFinished(it) }
                viewModel.onPlaybackFinished(player.currentMediaItemIndex)
                trackAt(player.currentMediaItemIndex)?.let { playerEventListener?.onTrackFinished(it) }
                playerEventListener?.onVideoEnded()
            }
            onBufferingStateChanged(if (playbackState == Player.STATE_BUFFERING) BufferingState.BUFFERING else BufferingState.READY)
            if (playbackState == Player.STATE_READY && !readyReported) {
                readyReported = true
                playerEventListener?.onPlayerReady()
            }
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            if (reason != Player.DISCONTINUITY_REASON_SEEK || oldPosition.mediaItemIndex != newPosition.mediaItemIndex) return
            if (newPosition.positionMs > oldPosition.positionMs) controlsListener?.onVideoForwarded() else controlsListener?.onVideoRewound()
        }

        override fun onPlayerError(error: PlaybackException) = onPlaybackError(error)

        /** The settings sheets offer the qualities, audio tracks and subtitles of the item now playing. */
        override fun onTracksChanged(tracks: com.google.android.exoplayer2.Tracks) =
            videoSettingsViewModel.playerHelper.onTracksChanged()
    }

    /**
     * What the screen playing the view's queue hears. The screens name the same events
     * differently: each first name hands on to the second, so a screen overrides the one it uses.
     */
    interface PlayerEventListener {
        /** Progress of the current item: [minutes] and [seconds] played, of video [videoId]. */
        fun onPlayerProgress(minutes: Int, seconds: Int, isChanging: Boolean, isEnding: Boolean, videoId: Int) =
            onTrackSelected(minutes, seconds, isChanging, isEnding, videoId)

        fun onPlayerStateChanged(playbackState: Int, currentMs: Int, totalMs: Int) =
            onProgressUpdated(playbackState, currentMs, totalMs)

        fun onItemStarted(item: MediaItem) = onVideoChanged(item)

        fun onCurrentTrackChanged(currentTrack: MediaItem) = onVideoStarted(currentTrack)

        fun onItemFinished(item: MediaItem) = onItemSelected(item)

        fun onTrailerPauseChanged(isPaused: Boolean) = onFullscreenChanged(isPaused)

        /** The user paused ([isPaused] true) or resumed the player with its own button. */
        fun onPauseClicked(isPaused: Boolean) = onTrailerPauseChanged(isPaused)

        // The downloaded-lesson screen's names: each ignores its event unless overridden.
        fun onTrackSelected(rendererIndex: Int, groupIndex: Int, isVideo: Boolean, isAudio: Boolean, trackIndex: Int) =
            onVideoProgress(rendererIndex, groupIndex, isVideo, isAudio, trackIndex)

        fun onProgressUpdated(position: Int, duration: Int, preloadTimeMs: Int) = Unit

        fun onVideoChanged(item: MediaItem) = Unit

        fun onVideoStarted(currentTrack: MediaItem) = Unit

        fun onItemSelected(item: MediaItem) = Unit

        fun onFullscreenChanged(fullscreenOption: Boolean) = Unit

        // The course player's names: each ignores its event unless overridden.

        /** Progress of the current item, handed on from [onTrackSelected]: minutes and seconds played, of video [videoPosition]. */
        fun onVideoProgress(seekPositionDiff: Int, durationSliced: Int, isProgressChanging: Boolean, isProgressEnding: Boolean, videoPosition: Int) = Unit

        /** The player moved to the item [item] of its queue, at its position there. */
        fun onTrackChanged(item: tracks.Track) = Unit

        /** The item [currentTrack] started playing. */
        fun onTrackStarted(currentTrack: tracks.Track) = Unit

        /** The item [item] was played to its end. */
        fun onTrackFinished(item: tracks.Track) = Unit

        /** Progress of the current item in ms, once a second while it plays and when it ends. */
        fun onVideoProgressUpdated(
            newPositionMs: Int,
            currentVideoDurationMs: Int,
            fromAutoplay: Boolean,
            durationLeftMs: Int,
            percentProgress: Double,
            endedVideo: Boolean
        ) = Unit

        /** The last item of the queue ended. */
        fun onVideoEnded() = Unit

        /** The player is ready to play its first item. */
        fun onPlayerReady() = Unit

        fun onVideoChanged(videoPosition: Int) = Unit

        fun onVideoLoaded(videoPosition: Int) = Unit

        fun onVideoStopped(videoPosition: Int, videoDuration: Int) = Unit

        fun onVideoEnding(videoPosition: Int, seekPositionDiff: Int, durationSliced: Int) = Unit

        fun onVideoCompleted(videoPosition: Int) = Unit

        fun onVideoEndReached() = Unit

        fun onCompleteOverlayShown() = Unit

        fun onProgressViewMeasured(other: Int, currentProgressViewStart: Int, currentProgressViewWidth: Int) = Unit

        fun onAudioSettingsOpened() = Unit

        fun onAudioSettingSelected(actionId: String) = Unit

        fun onAudioLanguageChanged(actionId: String) = Unit

        // The course landing's player events: each ignores its event unless overridden.
        fun onDismissRequested() = Unit

        fun onUpsellRequested() = Unit

        fun onPlayerCollapseRequested() = Unit

        fun onPlayerExpandRequested() = Unit

        fun onVideoForwarded() = Unit

        fun onVideoRewinded() = Unit

        fun onHeaderLayoutChanged() = Unit
    }

    /** Told of the player's playback state (one of Player.STATE_*) when the view reports it. */
    var listener: PlaybackStateListener? = null

    /** Hears the playback state of the view's player. */
    fun interface PlaybackStateListener {
        fun onStateChanged(state: Int)
    }

    /** Reads the state of the playback that [player] runs. */
    class PlaybackController(private val player: ExoPlayer) {
        fun currentState(): Int = player.playbackState
    }

    companion object {
        fun exoPlayerOf(view: CustomPlayerView): ExoPlayer = view.player

        /** The playback controller of [view]'s player. */
        fun controllerOf(view: CustomPlayerView): PlaybackController = PlaybackController(view.player)

        fun playerViewModelOf(view: CustomPlayerView): PlayerViewModel = view.viewModel

        internal fun customViewModelOf(view: CustomPlayerView): ObmeVexViewModel = view.bingeViewModel

        internal fun viewModelOf(view: CustomPlayerView): ObmeVexViewModel = view.bingeViewModel

        fun renderControlsState(view: CustomPlayerView, state: ControlsState) = when (state) {
            ControlsShown -> view.showController()
            ControlsHidden -> view.surface.hideController()
            app.player.state.ControlsShownExtended -> view.showController()
            app.player.state.ControlsHiddenExtended -> view.surface.hideController()
        }

        /**
         * The player's progress as text: the played position and the duration, already formatted,
         * are what the video reads out as its description.
         */
        fun onPendingTextChanged(view: CustomPlayerView, _state: app.player.state.VideoProgressViewState) {
            view.surface.contentDescription = "${_state.currentPosition} / ${_state.duration}"
        }

        /** The player view model's commands: load the queue, start playing, stop on an error. */
        fun onPlayerEvent(view: CustomPlayerView, event: PlayerEvent) {
            when (event) {
                is InitPlayerMediaEvent -> {
                    view.surface.player = view.player
                    view.setMediaItems(event.mediaItems)
                }
                PlayerStarted -> view.play()
                is StopPlayerErrorEvent -> view.pause()
                else -> Unit
            }
        }

        /**
         * Opens the settings sheet of [event]: the list of settings, or the speeds, qualities,
         * subtitles or audio tracks to choose from, the chosen one marked. A null event opens none.
         */
        fun showSettingsDialog(view: CustomPlayerView, event: CollectionEvent?) {
            val manager = view.settingsBottomSheetManager
            val fragmentManager = manager.fragmentActivity.supportFragmentManager
            val session = view.videoSettingsViewModel
            val helpers = session.playerHelper
            // A row chosen in a second-level sheet is applied through [choose], then the sheets close;
            // a chosen row tapped again is cleared through [clear], where the setting has an "off".
            fun <D : ActionsSecondLevelBottomSheetDialog> D.showing(
                actions: List<ActionItem>,
                clear: (() -> Unit)? = null,
                choose: (String) -> Unit
            ): D = apply {
                arguments = bundleOf(ActionsSecondLevelBottomSheetDialog.ACTIONS_KEY to ArrayList(actions))
                listener = object : CourseTextCallbacks {
                    override fun onTitleChanged(title: String) {
                        choose(title)
                        manager.dismissAll()
                    }

                    override fun onSubtitleChanged(subtitle: String) {
                        clear?.invoke()
                    }
                }
                show(fragmentManager, javaClass.simpleName)
            }
            when (event) {
                is ShowVideoSettingsEvent -> manager.settingsDialog = SettingsBottomSheetDialog().apply {
                    val actions = event.videoSettings.map { ActionItem(actionName = view.context.getString(it.nameRes), actionId = it.index.toString()) }
                    arguments = bundleOf(ActionsFirstLevelBottomSheetDialog.ACTIONS_KEY to ArrayList(actions))
                    listener = object : ActionSheetListener {
                        override fun onActionSelected(actionId: String) {
                            view.actionListener?.onActionClicked(actionId)
                        }
                    }
                    show(fragmentManager, "SettingsBottomSheetDialog")
                }
                is ShowSpeedsEvent -> manager.speedDialog = SpeedBottomSheetDialog()
                    .showing(event.videoSpeeds.map { ActionItem(actionName = it.speedName, actionId = it.speedName, isEnabled = it.isEnabled) }) { speedName ->
                        helpers.speedHelper.selectSpeed(speedName)
                        session.mediaState.value = SpeedSettingChangedEvent(session.createPlaybackState())
                    }
                is ShowVideoResolutionsEvent -> manager.resolutionDialog = ResolutionBottomSheetDialog()
                    .showing(event.videoResolutions.map { ActionItem(actionName = it.trackName, actionId = it.trackName, isEnabled = it.isEnabled) }) { trackName ->
                        val resolutionHelper = helpers.videoResolutionHelper
                        val entry = resolutionHelper.resolutions.entries.firstOrNull { it.value.trackName == trackName }
                        val selector = resolutionHelper.trackSelector
                        val mappedTracks = selector.currentMappedTrackInfo
                        // The video renderer (0) plays the chosen resolution's track.
                        if (entry != null && mappedTracks != null) {
                            selector.setParameters(
                                selector.parameters.buildUpon().setSelectionOverride(
                                    0, mappedTracks.getTrackGroups(0),
                                    DefaultTrackSelector.SelectionOverride(0, intArrayOf(entry.value.trackIndex), 2)
                                )
                            )
                        }
                        resolutionHelper.selectResolution(entry?.key)
                    }
                is ShowSubtitlesEvent -> manager.subtitleDialog = SubtitleBottomSheetDialog()
                    .showing(event.subtitles.map { ActionItem(actionName = it.languageName, actionId = it.locale, isEnabled = it.isEnabled) },
                        clear = { session.selectSubtitleTrack() }) { locale -> helpers.subtitleHelper.selectSubtitle(locale) }
                is ShowAudiosEvent -> manager.audioDialog = AudioBottomSheetDialog()
                    .showing(event.audios.map { ActionItem(actionName = it.languageName, actionId = it.locale, isEnabled = it.isEnabled) }) { locale ->
                        PlayerViewActionHandler(view, 0).invoke(locale)
                    }
                else -> Unit
            }
        }

        /** The settings were applied: the settings sheets close. */
        fun onVideoSettingsApplied(view: CustomPlayerView) = view.settingsBottomSheetManager.dismissAll()
    }

    /** Told of an action chosen in a settings sheet, by its id. */
    fun interface SettingsActionListener {
        fun onActionClicked(actionId: String)
    }

    /** Told of a playback speed chosen. */
    fun interface PlayerSettingsChangeListener {
        fun onSettingChanged(speed: Float)
    }

    interface CustomPlayerViewEventListener {
        fun onProgressUpdated(currentTimeMillis: Int, totalDuration: Int, bufferedDuration: Int)
        fun onBackClicked()
        fun onNextVideoClicked()

        /** The player left or entered full screen; a screen that lays itself out for it overrides this, as [PlayerEventListener] does. */
        fun onFullscreenChanged(fullscreen: Boolean) = Unit
    }

    // Observer that equals any other adapter wrapping the same function
    class FunctionObserver(
        private val function: (Any?) -> Unit
    ) : Observer<Any?>, FunctionAdapter {
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }

        override fun onChanged(value: Any?) {
            function(value)
        }

        /**
         * Hashes only the wrapped function, so adapters that compare equal also share a hash code.
         */
        override fun hashCode(): Int {
            return function.hashCode()
        }

        /**
         * Exposes the wrapped function so another adapter's equals can compare against it.
         */
        override fun getFunctionDelegate(): Function<*> {
            return function
        }
    }
}
