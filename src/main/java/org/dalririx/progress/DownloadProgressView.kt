/*
 * Draws a circular download indicator: an icon over a rounded progress bar. When a percent is
 * known, the bar eases to it; when the percent is null, the bar spins a fixed partial arc until
 * cancelled. Each progress call (setProgress, animateProgress, update) builds a fresh 500 ms
 * ObjectAnimator on the bar's percent property. The spinning arc instead reuses one lazily created
 * rotation animator, which startLoading starts or resumes and cancelLoading stops. The window
 * attach and detach callbacks pause and resume that shared animator, but only once it exists.
 * Statuses switch the icon, its tint and the bar's visibility, and the status property goes
 * through the same switch.
 */
package org.dalririx.progress

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.DownloadProgressViewBinding
import extensions.ViewExtensions
import org.dalririx.R
import utils.NullExtensions

class DownloadProgressView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

  companion object {
    const val UNSET = 0
  }

  /** In the order the lesson row's holder (VideoItemViewHolder) switches on by ordinal. */
  enum class DownloadStatus {
    INIT,
    DOWNLOADING,
    DOWNLOADING_WITHOUT_PROGRESS,
    PENDING,
    FINISHING,
    ERROR,
    COMPLETED,
    FAILED,
    INDETERMINATE_STATE,
  }

  /** The download lists' names for [DownloadStatus]. */
  typealias Status = DownloadStatus
  typealias State = DownloadStatus
  typealias DownloadState = DownloadStatus

  val binding: DownloadProgressViewBinding
  /**
   * Built on first use: the rotation runs 0 to 360 degrees every 2000 ms at a linear pace, and a
   * repeat count of -1 repeats it until cancelled. The lifecycle callbacks test isInitialized()
   * first, so attaching or detaching never builds it.
   */
  private val loadingAnimator = lazy {
    ObjectAnimator.ofFloat(binding.downloadProgressRoundedBar, "rotation", 0f, 360f).apply {
      duration = 2000
      repeatCount = -1
      interpolator = LinearInterpolator()
    }
  }

  private val infiniteLoadingAnimator: ObjectAnimator get() = loadingAnimator.value


  init {
    // Inflated with attachToRoot false and then added by hand, so the returned view is the
    // layout's own root, which the cast below needs; with true, inflate would return this
    // LinearLayout instead.
    val view =
      LayoutInflater.from(context).inflate(R.layout.download_progress_view, this, false)
    addView(view)
    // Each child is required; a missing id aborts construction with the resource name in the
    // message.
    val innerImage =
      ViewBindings.findChildViewById<ImageView>(view, R.id.download_progress_inner_image)
        ?: throw NullPointerException(
          "Missing required view with ID: " +
            view.resources.getResourceName(R.id.download_progress_inner_image)
        )
    val roundedBar =
      ViewBindings.findChildViewById<RoundedProgressBar>(view, R.id.download_progress_rounded_bar)
        ?: throw NullPointerException(
          "Missing required view with ID: " +
            view.resources.getResourceName(R.id.download_progress_rounded_bar)
        )
    // The layout root must be a ConstraintLayout, or this cast throws; it is passed to the binding
    // twice.
    val root = view as ConstraintLayout
    binding = DownloadProgressViewBinding(root, innerImage, roundedBar, root)
    attrs?.let {
      // Styled attributes are read only when attrs is given, as when inflated from XML; a view
      // built in code skips setColors and both width setters.
      context.theme.obtainStyledAttributes(
        it,
        R.styleable.DownloadProgressView,
        0, 0
      ).apply {
        try {
          // The styleable entries are read by index: 2 is the progress color (default secondary),
          // 1 the background color (default gray_300), 3 the progress stroke width (default 4 px),
          // and 0 the background width, which defaults to the progress width. An XML that sets
          // only a progress width of 6 therefore gets 6 for both strokes.
          val colorDownloading = getColor(2, ContextCompat.getColor(context, R.color.secondary))
          val colorBackground = getColor(1, ContextCompat.getColor(context, R.color.gray_300))
          val progressWidth = getDimension(3, 4f)
          val backgroundWidth = getDimension(0, progressWidth)
          setColors(colorDownloading, colorBackground)
          binding.downloadProgressRoundedBar.progressPaintWidth = progressWidth
          binding.downloadProgressRoundedBar.backgroundPaintWidth = backgroundWidth
        } finally {
          // Recycling in finally returns the TypedArray even when a read throws.
          recycle()
        }
      }
    }
  }

  /**
   * Jumps the bar to start first, because a single-value ObjectAnimator begins from the property's
   * current value. For example, start 20 and end 80 eases from 20 to 80 over 500 ms, fast at
   * first, then slowing. The listener, if given, hears only this animation.
   */
  fun animateProgress(start: Float, end: Float, listener: Animator.AnimatorListener?) {
    binding.downloadProgressRoundedBar.percent = start
    val animator = ObjectAnimator.ofFloat(binding.downloadProgressRoundedBar, "percent", end)
    animator.duration = 500
    animator.interpolator = DecelerateInterpolator()
    listener?.let { animator.addListener(it) }
    animator.start()
  }

  /** Eases the bar from its current percent to [end]. */
  fun animateProgress(end: Float, listener: Animator.AnimatorListener?) =
    animateProgress(binding.downloadProgressRoundedBar.percent, end, listener)

  /** Shows a running download: the stop icon over the visible bar. */
  fun showProgress() = showStopState()

  fun setProgress(progress: Float?, listener: Animator.AnimatorListener?) {
    // A null progress means the amount is unknown, so the bar switches to the spinning arc instead
    // of easing.
    if (NullExtensions.isNull(progress)) {
      startLoading(listener)
    } else {
      // Eases from whatever percent the bar shows now; the !! holds because the null case took the
      // other branch.
      val animator = ObjectAnimator.ofFloat(binding.downloadProgressRoundedBar, "percent", progress!!)
      animator.duration = 500
      animator.interpolator = DecelerateInterpolator()
      listener?.let { animator.addListener(it) }
      animator.start()
    }
  }

  fun setStatus(state: DownloadStatus) {
    // Only three statuses change the view; every other status, ERROR and FAILED included, leaves
    // it as it was.
    when (state) {
      // Completed tints the check icon in the secondary color and hides the bar, leaving only the
      // icon.
      DownloadStatus.COMPLETED -> {
        binding.downloadProgressInnerImage.setColorFilter(
          ContextCompat.getColor(binding.downloadProgressInnerImage.context, R.color.secondary)
        )
        binding.downloadProgressInnerImage.setImageResource(R.drawable.ic_check_black)
        ViewExtensions.gone(binding.downloadProgressRoundedBar)
      }

      // Pending swaps in the stop icon but keeps the current tint and bar visibility.
      DownloadStatus.PENDING -> {
        binding.downloadProgressInnerImage.setImageResource(R.drawable.ic_stop_black)
      }
      DownloadStatus.DOWNLOADING -> {
        showStopState()
      }
      else -> Unit
    }
  }

  /**
   * Resets the tint to black and shows the bar again, undoing what COMPLETED set.
   */
  fun showStopState() {
    binding.downloadProgressInnerImage.setColorFilter(
      ContextCompat.getColor(binding.downloadProgressInnerImage.context, R.color.black)
    )
    binding.downloadProgressInnerImage.setImageResource(R.drawable.ic_stop_black)
    ViewExtensions.visible(binding.downloadProgressRoundedBar)
  }

  /**
   * Sets the bar's percent to 0.25 and rotates it. A paused animator resumes where it stopped, and
   * a running one is left alone, so repeated calls do not restart the turn. Each call adds the
   * given listener to the shared animator, where it stays until cancelLoading removes every
   * listener.
   */
  fun startLoading(listener: Animator.AnimatorListener?) {
    showStopState()
    binding.downloadProgressRoundedBar.percent = (0.25f)
    listener?.let {
      infiniteLoadingAnimator.addListener(it)
    }
    if (infiniteLoadingAnimator.isPaused) {
      infiniteLoadingAnimator.resume()
    } else if (!infiniteLoadingAnimator.isRunning) {
      infiniteLoadingAnimator.start()
    }
  }

  fun cancelLoading() {
    // Listeners are removed before cancel, so they do not receive the cancel and end callbacks
    // that this stop fires.
    infiniteLoadingAnimator.removeAllListeners()
    infiniteLoadingAnimator.cancel()
  }

  fun resetProgress() {
    // Jumps to 0 with no animation; a spinning arc keeps turning unless cancelLoading also runs.
    binding.downloadProgressRoundedBar.percent = 0f
  }

  /** The listener [update] hands its animation when it is given none; null drops it. */
  private var updateCallback: Animator.AnimatorListener? = null

  /**
   * A null argument clears the stored listener, so later update calls without their own listener
   * go unheard.
   */
  fun setCallback(listener: Animator.AnimatorListener?) {
    updateCallback = listener
  }

  /** Eases the bar from [value] to [newValue], telling [animatorCallbacks] (else the set callback). */
  fun update(value: Float, newValue: Float, animatorCallbacks: Animator.AnimatorListener?) =
    animateProgress(value, newValue, animatorCallbacks ?: updateCallback)

  /** Shows [progress] with no listener; null spins the loading arc, as [setProgress] does. */
  fun updateProgress(progress: Float?) = setProgress(progress, null)

  /** Stops the spinning arc and empties the bar. */
  fun reset() {
    cancelLoading()
    resetProgress()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Resumes a spin that detach paused.
    if (loadingAnimator.isInitialized() && infiniteLoadingAnimator.isPaused) {
      infiniteLoadingAnimator.resume()
    }
  }

  override fun onDetachedFromWindow() {
    // Pauses rather than cancels, so the spin keeps its listeners and angle and can resume after
    // reattach.
    if (loadingAnimator.isInitialized() && infiniteLoadingAnimator.isRunning) {
      infiniteLoadingAnimator.pause()
    }
    super.onDetachedFromWindow()
  }

  /** The status last shown; setting it shows it as [setStatus] does. */
  @set:JvmName("updateStatus")
  var status: DownloadStatus? = null
    set(value) {
      // The setter's JVM name is updateStatus because the default setStatus(DownloadStatus) would
      // clash with the function of that name. Assigning null stores null but leaves the view
      // unchanged.
      field = value
      if (value != null) setStatus(value)
    }

  fun setColors(colorDownloading: Int, colorBackground: Int) {
    // Each ARGB int is written as eight lowercase hex digits, with a negative int in its unsigned
    // 32-bit form: opaque green 0xFF00FF00 becomes "#ff00ff00", and a low alpha keeps its leading
    // zeros.
    binding.downloadProgressRoundedBar.progressBarColor = String.format("#%08x", colorDownloading)
    binding.downloadProgressRoundedBar.backgroundBarColor = String.format("#%08x", colorBackground)
  }

}
