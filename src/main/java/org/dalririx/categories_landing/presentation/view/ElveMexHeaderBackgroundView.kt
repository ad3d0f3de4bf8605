/*
 * Renders a category header background as either a cover image or a looping video over that cover.
 * bindMedia chooses between these based on the header state type. A video state loads the cover
 * first, then starts playback; this view is registered as the start listener, so onVideoStarted
 * hides subtitle and animates title in once playback begins. Window focus changes reset the views
 * and either rebind from the viewModel's current state or pause the video. Detaching from the
 * window stops playback.
 */
package org.dalririx.categories_landing.presentation.view

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.course.handlers.ElveMexHeaderBackgroundBinding as CardBinding
import coil.load
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.facebook.shimmer.ShimmerFrameLayout
import app.categories.ElveMexHeaderState
import app.categories.ShowElveMexHeaderCoverState
import app.categories.ShowElveMexHeaderVideoState
import elvemex.HeaderVideoErrorListener
import listeners.HeaderVideoPreparedListener
import org.dalririx.video_view.view.AspectRatioVideoView
import app.ui.setGone
import app.ui.setVisible
import app.ui.startAnimationWithDefaults
import app.viewmodel.PageHeaderViewModel

class ElveMexHeaderBackgroundView(
  context: Context,
  attrs: AttributeSet
) : FrameLayout(context, attrs), AspectRatioVideoView.StartListener {

  companion object

  /**
   * Set from outside the view; when it or its state value is null, regaining focus rebinds
   * nothing.
   */
  var viewModel: PageHeaderViewModel? = null

  private val binding: CardBinding

  init {
    LayoutInflater.from(context).inflate(2131558453, this)
    // missingId holds the id being looked up, so the exception names the first absent child view.
    binding = run {
      var missingId = 2131362040
      val image = ViewBindings.findChildViewById<ImageView>(this, missingId)
      if (image != null) {
        missingId = 2131362048
        val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(this, missingId)
        if (shimmer != null) {
          missingId = 2131362054
          val video = ViewBindings.findChildViewById<AspectRatioVideoView>(this, missingId)
          if (video != null) {
            return@run CardBinding(this, image, shimmer, video)
          }
        }
      }
      throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }
  }

  /**
   * Any running animation on title is cleared before it is reused. subtitle stays visible while
   * the cover loads and is hidden only on success, so a failed load leaves subtitle showing.
   */
  fun showImage(cover: String?) {
    with(binding) {
      title.clearAnimation()
      subtitle.setVisible()
      title.visibility = VISIBLE
      title.load(cover) {
        crossfade(true)
        listener(object : ImageRequest.Listener {
          override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            subtitle.setGone()
          }
        })
      }
    }
  }

  /**
   * For a video state, the cover is shown first so something is visible while the video prepares.
   * The listeners are attached before setVideoURI and start, so no callback is missed. States of
   * any other type fall through and change nothing.
   */
  fun bindMedia(state: ElveMexHeaderState) {
    with(binding) {
      when {
        state is ShowElveMexHeaderVideoState -> {
          val cover = state.cover
          showImage(cover)
          footer.setStartListener(this@ElveMexHeaderBackgroundView)
          footer.setVisible()
          footer.setOnErrorListener(HeaderVideoErrorListener(this@ElveMexHeaderBackgroundView))
          footer.setOnPreparedListener(HeaderVideoPreparedListener())
          footer.setVideoURI(state.video)
          footer.requestFocus()
          footer.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
          footer.start()
        }
        // stopPlayback may throw if the player has not reached a stoppable state; that exception
        // is swallowed so the cover is still shown.
        state is ShowElveMexHeaderCoverState -> {
          val cover = state.cover
          try {
            footer.stopPlayback()
          } catch (e: IllegalStateException) {
            // the player is not in a state that allows stopping
          }
          showImage(cover)
          footer.setGone()
        }
      }
    }
  }

  /**
   * Playback stops before the base class detaches; an IllegalStateException from the player is
   * ignored.
   */
  override fun onDetachedFromWindow() {
    try {
      binding.footer.stopPlayback()
    } catch (e: IllegalStateException) {
      // the player is not in a state that allows stopping
    }
    super.onDetachedFromWindow()
  }

  /**
   * Every focus change first hides footer and title and shows subtitle. On gaining focus,
   * bindMedia is rerun with the current state, which may restart the video. On losing focus,
   * playback pauses, and a player state that forbids pausing is ignored.
   */
  override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    with(binding) {
      footer.setGone()
      title.setGone()
      subtitle.setVisible()
      when {
        hasWindowFocus -> viewModel?.state?.value?.let(::bindMedia)
        hasWindowFocus.not() -> try {
          footer.pause()
        } catch (e: IllegalStateException) {
          // the player is not in a state that allows pausing
        }
      }
    }
    super.onWindowFocusChanged(hasWindowFocus)
  }

  /**
   * Invoked through the StartListener registered in bindMedia once the footer begins playing.
   */
  override fun onVideoStarted() {
    with(binding) {
      subtitle.setGone()
      title.startAnimationWithDefaults()
    }
  }
}
