package org.dalririx.plus.subscription.landing.presentation.ui

import android.widget.ImageView
import app.plus.PlusAction
import app.plus.VideoPlayingViewState
import coil.load

/** Shows the image at [imageURL]; nothing loads without an address. */
fun ImageView.setImageResourceFrom(imageURL: String?) {
    if (imageURL != null) load(imageURL)
}

/** The landing video's state at [position] (ms), paused or not, as the dialog stores it when it pauses. */
fun VideoPlayingViewState.copy(position: Int, isPaused: Boolean) = copy(seekPosition = position, isPaused = isPaused)

/** The landing's events come one at a time: [action] runs for this one. */
inline fun PlusAction.forEach(action: (PlusAction) -> Unit) = action(this)

/**
 * Plays the landing video of [state] in the hero section from its stored position; a paused state
 * only keeps the position. Setting the same address again does not reload the video.
 */
fun PlusSubscriptionDialog.renderVideoData(state: VideoPlayingViewState?) {
    val video = binding.manageSubscriptionHeroSection.heroVideo
    state ?: return
    video.setVideoURI(state.videoUrl)
    video.seekTo(state.seekPosition)
    if (!state.isPaused) video.start()
}
