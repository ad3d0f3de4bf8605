/*
 * Hosts a live stream inside one fragment container, swapping lobby, player and end fragments as
 * the view model's LiveData changes. On creation it checks a feature flag, inflates the layout and
 * observes screen status, full screen, fatal error and UI state. It then starts two subscriptions:
 * one loads the stream by id and one registers the current user as a viewer. Fragments and dialogs
 * call back through the listener interfaces this activity implements, and each exit path ends in
 * finish().
 */
package org.dalririx.livestream.presentation.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import common.runIf
import featureflags.FeatureFlagRepository
import fullscreen.FullScreenExited
import kotlinx.coroutines.launch
import org.dalririx.R
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.databinding.LiveActivityBinding
import org.dalririx.livestream.presentation.dialog.LiveExitDialog
import org.dalririx.livestream.presentation.dialog.LiveFatalErrorDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import playback.PausedState
import repository.LiveStreamRepository
import ui.configureStatusBar
import viewmodel.LiveStreamViewModel

class LiveStreamActivity :
    BaseActivity(),
    LiveLobbyFragment.LiveLobbyListener,
    LivePlayerFragment.PlaybackCallbacks,
    LiveEndFragment.LiveEndListener,
    LiveExitDialog.LiveExitDialogListener,
    LiveFatalErrorDialog.LiveFatalErrorDialogListener {

    private val repository: LiveStreamRepository by inject { org.koin.core.parameter.parametersOf(this) }

    private val viewModel: LiveStreamViewModel by viewModel()
    /**
     * Read lazily on first use; a missing extra yields an empty string, and that string still goes
     * to the load, register and leave calls.
     */
    private val liveStreamId: String by lazy { intent.getStringExtra(EXTRA_LIVE_STREAM_ID) ?: "" }
    private val featureFlags: FeatureFlagRepository by inject()

    /**
     * Back does not close directly: it opens the exit dialog, whose answer comes back through
     * onLeaveConfirmed or onExitCancelled.
     */
    override fun onBackPressed() {
        LiveExitDialog().apply {
            arguments = bundleOf()
            show(supportFragmentManager, "LiveExitDialog")
            listener = this@LiveStreamActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // if the feature flag is turned off, we exit the activity
        runIf(
            featureFlags.isEnabled("live_stream_enabled").not(),
            ::finish
        )
        // finish() only schedules closing, so the rest of onCreate still runs and sets up its
        // observers and subscriptions.
        // Returning here when finishing keeps them from being set up.
        if (isFinishing) return
        val binding = LiveActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureStatusBar(this)
        // The screen status picks the fragment; FATAL changes nothing here.
        viewModel.screenStatus.observe(this, { screenStatus ->
            when (screenStatus) {
                LiveStreamScreenStatus.LIVE -> {
                    // LIVE does not replace the fragment itself, since the player fragment arrives
                    // through the uiState observer; here it only resumes a paused player.
                    setInStreamScreen()
                }
                LiveStreamScreenStatus.LOBBY -> {
                    setInLobbyScreen()
                }
                LiveStreamScreenStatus.END -> {
                    setInEndScreen()
                }
                LiveStreamScreenStatus.FATAL -> {
                }
            }
        })

        viewModel.fullScreen.observe(this, { isFullScreen ->
            if (isFullScreen) {
                onFullScreen()
            } else {
                exitFullScreen()
            }
        })
        // Only true opens the dialog; false leaves any open one alone.
        viewModel.fatalErrorDialog.observe(this, { open ->
            if (open) {
                LiveFatalErrorDialog().apply {
                    listener = this@LiveStreamActivity
                    show(supportFragmentManager, "Live Fatal Error Dialog")
                }
            }
        })

        viewModel.uiState.observe(this, { uiState ->
            when (uiState) {
                is UiState.Data -> {
                    // Data states without lobbyToInStream, and all non-Data states, leave the
                    // container unchanged. The four animations are enter, exit, pop-enter and
                    // pop-exit, all fades.
                    if (uiState.value.lobbyToInStream) {
                        supportFragmentManager.beginTransaction().setCustomAnimations(
                            R.anim.live_fade_in,
                            R.anim.live_fade_out,
                            R.anim.live_fade_in,
                            R.anim.live_fade_out
                        ).replace(
                            R.id.fragment_container_view,
                            LivePlayerFragment.newInstance(uiState.value.liveStream)
                        ).commit()
                    }
                }
            }
        })

        // doOnSuccess runs onLiveStreamLoaded before subscribe hands the same stream to
        // showLiveStream. The disposable is kept in the view model's disposables.
        val streamViewModel = viewModel
        val streamId = liveStreamId
        streamViewModel.disposables.add(
            streamViewModel.getLiveStreamUseCase.execute(streamId)
                .doOnSuccess { liveStream -> streamViewModel.onLiveStreamLoaded(liveStream) }
                .subscribe { liveStream -> streamViewModel.showLiveStream(liveStream) }
        )

        val viewerViewModel = viewModel
        val liveId = liveStreamId
        // Fetches the user, then registers them as a viewer of this stream; both the result and
        // any error are dropped by the empty lambdas.
        viewerViewModel.disposables.add(
            viewerViewModel.getUserUseCase.execute(false)
                .flatMap { user -> viewerViewModel.registerViewer(liveId, user) }
                .subscribe({}, {})
        )
    }

    override fun onDestroy() {
        // The polling subscription is disposed before the base class tears down.
        viewModel.pollingDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Closing the lobby asks for confirmation through the same exit dialog as the back button.
     */
    override fun onLobbyClosed() {
        LiveExitDialog().apply {
            arguments = bundleOf()
            show(supportFragmentManager, "LiveExitDialog")
            listener = this@LiveStreamActivity
        }
    }

    private fun setInStreamScreen() {
        // Going live reuses the cancel path, so a paused player resumes.
        onExitCancelled()
    }

    private fun setInEndScreen() {
        // The stream is left before the end fragment is shown, so reaching the end screen leaves
        // it even without a user exit.
        viewModel.leaveLiveStream(liveStreamId)
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.live_fade_in,
            R.anim.live_fade_out,
            R.anim.live_fade_in,
            R.anim.live_fade_out
        ).replace(R.id.fragment_container_view, LiveEndFragment.newInstance(liveStreamId)).commit()
    }

    private fun setInLobbyScreen() {
        // replace swaps out whatever the container already holds for the lobby.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container_view,
            LiveLobbyFragment::class.java,
            Bundle()
        ).commit()
    }

    private fun onFullScreen() {
        // Sensor landscape lets the device use either landscape direction.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    private fun exitFullScreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onEndAction() {
        finish()
    }

    override fun onLeaveConfirmed() {
        // Pauses the first player fragment's player if there is one; in the lobby the safe calls
        // do nothing. Then it leaves the stream and closes.
        supportFragmentManager.fragments.filterIsInstance<LivePlayerFragment>().firstOrNull()?.binding?.playerView?.player?.pause()
        viewModel.leaveLiveStream(liveStreamId)
        finish()
    }

    override fun onExitCancelled() {
        supportFragmentManager.fragments.filterIsInstance<LivePlayerFragment>().firstOrNull()?.let { fragment ->
            val playerViewModel = fragment.viewModel
            // Playback resumes only when the state equals PausedState; any other state is left as
            // it is.
            runIf(playerViewModel.playerState.value == PausedState) { playerViewModel.continuePlaying() }
        }
    }

    override fun onFullScreenChanged(isFullScreen: Boolean) {
        val liveStreamViewModel = viewModel
        when (isFullScreen) {
            // Leaving full screen sets the state directly, while entering runs in the view model's
            // coroutine scope.
            false -> liveStreamViewModel.fullScreenState.value = FullScreenExited
            true -> liveStreamViewModel.viewModelScope.launch { liveStreamViewModel.enterFullScreen() }
        }
    }

    override fun onFatalErrorDismissed() {
        // The same leave-and-close path as a confirmed exit, without pausing the player.
        viewModel.leaveLiveStream(liveStreamId)
        finish()
    }

    companion object {
        const val ZERO = 0
    }
}
