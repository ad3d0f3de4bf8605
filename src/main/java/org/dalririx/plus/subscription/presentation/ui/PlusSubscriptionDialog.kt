/*
 * A full-screen dialog plays a looping header video and keeps a cover over it until playback
 * actually starts. Playback position and paused flags live in the view model, so they outlast the
 * dialog's view. In onPause the dialog saves the position and marks both states paused. In
 * onResume it clears the video paused flag, so the videoState observer seeks and starts playback.
 * The video then calls onVideoStarted, which clears the view paused flag and hides the cover.
 */
package org.dalririx.plus.subscription.presentation.ui

import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import oq.w0_2
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.databinding.PlusSubscriptionDialogBinding
import org.dalririx.video_view.view.AspectRatioVideoView
import org.koin.androidx.viewmodel.ext.android.viewModel
import plussubscription.PlusSubscriptionViewModel

class PlusSubscriptionDialog :
    BasicDialog(),
    AspectRatioVideoView.StartListener {

    private var _binding: PlusSubscriptionDialogBinding? = null

    private val binding: PlusSubscriptionDialogBinding
        get() = _binding ?: throw NullBindingException

    private val viewModel by viewModel<PlusSubscriptionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.NoBackGroundFullScreenDialogDimEnabled)
        // The subscription request is made in onCreate rather than onViewCreated, so it is issued
        // once per dialog instance, not each time the view is rebuilt; the resulting disposable is
        // handed to the view model.
        viewModel.addDisposable(
            w0_2.m(viewModel.plusSubscriptionUseCase.repository.getPlusSubscription())
                .u(viewModel::onPlusSubscriptionLoaded, viewModel::onPlusSubscriptionError)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        PlusSubscriptionDialogBinding
            .inflate(inflater, container, false)
            .also { _binding = it }
            .root

    override fun onDestroyView() {
        // Playback is stopped before _binding is cleared, because after that the binding getter
        // throws NullBindingException.
        binding.videoHeader.video.apply {
            try {
                // An IllegalStateException from stopPlayback is swallowed so that teardown still
                // reaches the line that clears the binding.
                stopPlayback()
            } catch (e: IllegalStateException) {
            }
        }
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.root.setOnClickListener { dismiss() }

        binding.videoHeader.video.apply {
            setStartListener(this@PlusSubscriptionDialog)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // With AUDIOFOCUS_NONE the video does not request audio focus, so other audio
                // keeps playing; this call exists only on API 26 and above.
                setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            }

            setOnPreparedListener { mp -> mp.isLooping = true }
        }

        observeState()
    }

    private fun observeState() {
        with(viewModel) {
            videoState.observe(viewLifecycleOwner) { state ->
                binding.videoHeader.video.apply {
                    // Example: pausing at 12000 ms stores position 12000 with isPaused true, so
                    // this seeks there without starting; onResume then flips isPaused to false,
                    // and the observer seeks again and starts.
                    seekTo(state.position)
                    if (!state.isPaused) start()
                }
            }

            viewState.observe(viewLifecycleOwner) { state ->
                binding.videoHeader.cover.visibility =
                    if (state.isPaused) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onVideoStarted() {
        // If viewState holds no value, the safe call yields null, and null is what gets assigned.
        viewModel.mutableViewState.value = viewModel.viewState.value?.copy(isPaused = false)
    }

    override fun onPause() {
        // Pausing first means the position read next is where playback actually stopped.
        binding.videoHeader.video.pause()
        val currentPosition = binding.videoHeader.video.currentPosition
        viewModel.mutableViewState.value = viewModel.viewState.value?.copy(isPaused = true)
        viewModel.mutableVideoState.value =
            viewModel.videoState.value?.copy(position = currentPosition, isPaused = true)
        // Both states are saved before super.onPause runs.
        super.onPause()
    }

    override fun onResume() {
        with(viewModel) {
            // Restore playback state saved in onPause
            if (mutableVideoState.value?.isPaused == true) {
                mutableViewState.value = viewState.value
                mutableVideoState.value = videoState.value?.copy(isPaused = false)
            }
        }
        super.onResume()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
