package org.dalririx.player.main.presentation.views

import android.app.PictureInPictureParams
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.media.MediaItem
import app.course4.PageType
import app.dispatch3.ScreenObserver
import app.logging2.Logger2
import app.player.state.ControlsState
import navigation.PageSubtype
import playback.PlaybackSettings
import org.dalririx.base.presentation.activity.BaseActivity
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import player.rotation.OrientationChangeListener

/**
 * Base of the screens that play video (course landing, purchased course, downloaded lesson, blog post, slider):
 * holds the player view, follows the device rotation while the screen is in front, switches the layout between
 * portrait and landscape, and receives the Chromecast playback events of the merged dispatchers.
 */
abstract class PlayerActivity : BaseActivity(), KoinComponent {

    /** The player view of the screen, set by [setupPlayerView]. */
    var playerView: CustomPlayerView? = null

    /** Main-thread handler for the delayed rotation and playback tasks; cleared when the screen is destroyed. */
    val handler: Handler = Handler(Looper.getMainLooper())

    val mainHandler: Handler
        get() = handler

    val logger: Logger2 by inject()

    /** Shows the screen's short messages, such as the hint to open the downloads when the connection is lost. */
    val eventTracker: navigation.NavigationViewModel by inject()

    /** True while the device is offline, when only downloaded lessons can play. */
    var filterPlayable = false

    /** The list the screen belongs to in tracking, or null when the screen names none. */
    open val pageType: app.content3.ListDestination? get() = null

    /** The page of that list the screen is, or null when the screen names none. */
    open val pageSubtype: app.content3.Destination? get() = null

    val orientationListener: OrientationChangeListener by inject { parametersOf(this) }

    /** The Cast player's states and its queue, as the screen's Cast observer reaches the device's player. */
    internal val mediaQueueViewModel: app.cast.CastPlayerViewModel by inject()

    /** The screen's rotation state; each rotation mode set on it is applied by the screen's observer. */
    val configState = player.rotation.PlayerConfigState()

    /** Whether the screen handed its orientation to [orientationListener] (set by the course screen's refresh events). */
    var orientationListenerEnabled = false

    /** The screen tracking names this one by, or null when it names none. */
    open fun trackingScreen(): tracking.ScreenType? = null

    /** The origin tracking gives what this screen opens, or null when it names none. */
    open fun trackingOrigin(): tracking.ScreenOrigin? = null

    fun logTag(): String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orientationListener.playerActivity = this
        configState.rotationMode.observe(this, app.dispatch3.ObserverDispatcher(this, 5))
        // The Cast session's states, its queue's events and its progress reach the screen's player.
        mediaQueueViewModel.queue.observe(this, app.dispatch3.EventDispatcher(this, 5))
        mediaQueueViewModel.events.observe(this) { app.dispatch2.ScreenEventHandler(this, 7)(it) }
        mediaQueueViewModel.mediaInfo.observe(this) { app.dispatch2.ActionDispatcher(this, 12)(it) }
    }

    override fun onResume() {
        super.onResume()
        if (orientationListener.canDetectOrientation()) orientationListener.enable()
    }

    override fun onPause() {
        orientationListener.disable()
        super.onPause()
    }

    override fun onDestroy() {
        orientationListener.playerActivity = null
        handler.removeCallbacksAndMessages(null)
        releasePlayer()
        // The screen's player goes with it (a subclass's releasePlayer may only reset its layout).
        playerView?.onDestroy()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) configureLandscapeLayout() else configurePortraitLayout()
    }

    /** Takes [view] as the screen's player view and sets it up, with its Cast button on the Cast framework. */
    fun setupPlayerView(view: CustomPlayerView) {
        playerView = view
        mediaQueueViewModel.castController.setupCastButton(view.getCastButton())
        setupPlayerView()
    }

    /** Sets the player view up for playback: the base connects its listeners. */
    open fun setupPlayerView() = attachPlayerListeners()

    /** Lets go of the player view's listeners; screens holding a player release it too. */
    open fun releasePlayer() = removePlayerListeners()

    /** Connects the player view's events to this screen when it listens to them. */
    open fun attachPlayerListeners() {
        playerView?.eventListener = this as? CustomPlayerView.CustomPlayerViewEventListener
    }

    open fun removePlayerListeners() {
        playerView?.eventListener = null
    }

    /** Releases the player and sets it up again, as after a Chromecast session ends. */
    open fun resetPlayer() {
        releasePlayer()
        setupPlayerView()
    }

    /** Landscape plays full screen: the status bar is hidden. */
    open fun configureLandscapeLayout() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    open fun configurePortraitLayout() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** The Chromecast session moved to video [videoId]. */
    open fun onPlaybackStateChanged(videoId: Int) = logCastEvent("video changed", videoId)

    /** The Chromecast session paused video [videoId]. */
    open fun onVideoPositionChanged(videoId: Int) = logCastEvent("video paused", videoId)

    /** The Chromecast session resumed video [videoId]. */
    open fun onVideoVolumeChanged(videoId: Int) = logCastEvent("video resumed", videoId)

    /** The Chromecast queue finished with video [videoId]. */
    open fun onVideoSpeedChanged(videoId: Int) = logCastEvent("queue finished", videoId)

    /** The Chromecast session played video [videoId] up to [minutes]:[seconds]. */
    open fun onVideoSizeChanged(videoId: Int, minutes: Int, seconds: Int) =
        logCastEvent("progress $minutes:$seconds", videoId)

    /** The page the player plays in tracking, or null when the screen names none. */
    open fun getPageType(): PageType? = null

    /** The kind of player screen the page is, or null when the screen names none. */
    open fun getPageSubtype(): PageSubtype? = null

    /**
     * Takes [view] as the screen's player view, sets it up, and lets the player view model's
     * controls state show or hide the view's controller.
     */
    fun setupPlayer(view: CustomPlayerView) {
        setupPlayerView(view)
        CustomPlayerView.playerViewModelOf(view).metadataStateLiveData.observe(this, ScreenObserver(view, 4))
    }

    /** Gives the orientation back to the sensor after the screen locked it, as a device rotation does. */
    open fun resetOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    /** Goes on playing in picture-in-picture. */
    open fun enterPictureInPicture() {
        enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }

    /** The picture-in-picture dialog of the screen closed; a screen that shows one reacts. */
    open fun onPictureInPictureDialogDismissed() = Unit

    /** The plans were asked for from the picture-in-picture dialog; a screen that shows one opens them. */
    open fun onPlansRequestedFromPictureInPicture() = Unit

    /** The state of the screen's player: its page, its controls and its playback settings. */
    fun getPlayerState(): PlayerState = PlayerState(this, checkNotNull(playerView) { "The player view is not set up" })

    /** The player of [activity] as its screen reads it: the page it plays, its controls' state and its settings. */
    class PlayerState(private val activity: PlayerActivity, view: CustomPlayerView) {
        /** The controls' state of the player view model, which the player view shows. */
        val controlsState: MutableLiveData<ControlsState> = CustomPlayerView.playerViewModelOf(view).metadataStateLiveData

        /** The speeds, qualities, subtitles and audio tracks the player offers. */
        val settings = PlaybackSettings(view.videoSettingsViewModel.playerHelper)

        fun currentPage(): PageType? = activity.getPageType()
    }

    /** The list the screen belongs to in tracking, under the name the blog screen overrides: [pageType]. */
    open fun pageType(): app.content3.ListDestination? = pageType

    /** The page of that list the screen is, under the name the blog screen overrides: [pageSubtype]. */
    open fun pageSubtype(): app.content3.Destination? = pageSubtype

    /**
     * Shows the screen's player in [container], the player view itself or the frame it is put in, and connects it
     * as [setupPlayer] does, without the layout switch that [setupPlayerView] makes on rotation.
     */
    fun attachPlayerView(container: ViewGroup) {
        val view = container as? CustomPlayerView ?: CustomPlayerView(this).also {
            container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        playerView = view
        attachPlayerListeners()
        CustomPlayerView.playerViewModelOf(view).metadataStateLiveData.observe(this, ScreenObserver(view, 4))
    }

    /** Hands [items] to the player view as its queue, playing at once when [playWhenReady]. */
    fun submitMediaQueue(items: List<MediaItem>, playWhenReady: Boolean) {
        val view = playerView ?: return
        view.setMediaItems(items)
        view.updatePlayState(playWhenReady)
    }

    /** An observer of a loading signal: a value shows the loading ([show] gets true), a cleared value hides it. */
    fun <T> setLoading(show: (Boolean) -> Unit): Observer<T> = Observer { show(it != null) }

    /**
     * An observer of a screen state: no state yet is loading, a failure goes to [onError], any other state is the
     * [content] to show.
     */
    fun <T> executeUIState(onLoading: () -> Unit, onError: (Throwable) -> Unit, content: (T) -> Unit): Observer<T> =
        Observer { state ->
            when (state) {
                null -> onLoading()
                is Throwable -> onError(state)
                else -> content(state)
            }
        }

    /** A load of the screen failed: it is logged and told to the user. */
    open fun onError(error: Throwable) {
        logger.logError(logTag(), error.message ?: error.javaClass.simpleName)
        android.widget.Toast.makeText(this, error.message ?: getString(org.dalririx.R.string.co_something_went_wrong_generic_error), android.widget.Toast.LENGTH_SHORT).show()
    }

    private fun logCastEvent(event: String, videoId: Int) = logger.logDebug(logTag(), "Chromecast $event: $videoId")
}
