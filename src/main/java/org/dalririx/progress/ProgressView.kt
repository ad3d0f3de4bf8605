/*
 * Shows a loading animation that, when loading ends, plays out and gives way to a fading-in image.
 * The content_progress layout is inflated, and its image and animation views are found by resource
 * id when the view is constructed. A theme number from the progressTheme attribute decides how
 * those views start out. A Handler runs the delayed show and hide. showLoadedState clears every
 * pending post, so calls are meant as a show, now or delayed, followed by a hide.
 */
package org.dalririx.progress

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import app.binding.LayoutBinding
import app.ui.setGone
import app.ui.setVisible
import app.ui.startAnimationIfVisible
import app.ui.startAnimationWithDefaults
import app.ui.startFadeAnimation

class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Bound to the looper of the thread that creates the view, so delayed posts run on that
     * thread.
     */
    private val handler = Handler()
    private val binding = LayoutInflater.from(context).inflate(R.layout.content_progress, this, false)
        .let { root ->
            addView(root)
            // Each lookup throws with the resource name when the view is missing, so a layout
            // without it fails here rather than later.
            val imageView = ViewBindings.findChildViewById<ImageView>(root, 2131362515)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(2131362515))
            val animationView = ViewBindings.findChildViewById<LottieAnimationView>(root, 2131362927)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(2131362927))
            LayoutBinding(imageView, animationView, root as ConstraintLayout)
        }
    /**
     * With no attributes, as when the view is built in code, the theme is the default 0.
     */
    private val style: Int = attrs?.let {
        context.theme.obtainStyledAttributes(it, R.styleable.ProgressView, 0, 0)
            .run {
                try {
                    getInteger(R.styleable.ProgressView_progressTheme, defaultStyle)
                } finally {
                    recycle()
                }
            }
    } ?: defaultStyle

    /**
     * Theme 0 hides both views and loads the loading animation, so nothing shows until
     * showLoading. Theme 1 hides the image and sizes the root and the animation from dimension
     * resources, and a view with no layout params yet is skipped. Any other value changes nothing.
     */
    private fun setupStyle(style: Int) {
        with(binding) {
            when (style) {
                0 -> {
                    (extra as LottieAnimationView).setGone()
                    (view as ImageView).setGone()
                    (extra as LottieAnimationView).setAnimation(R.raw.loading)
                }
                1 -> {
                    (view as ImageView).setGone()
                    layout.apply {
                        layoutParams?.height = context.resources.getDimensionPixelSize(2131165995)
                        layoutParams?.width = context.resources.getDimensionPixelSize(2131165996)
                    }
                    extra.apply {
                        layoutParams?.height = context.resources.getDimensionPixelSize(2131165995)
                        layoutParams?.width = context.resources.getDimensionPixelSize(2131165996)
                    }
                }
            }
        }

    }
    fun showLoadedState() {
        // Dropping every pending post cancels a showAfterDelay that has not fired yet, so a load
        // that finishes first never shows the animation.
        handler.removeCallbacksAndMessages(null)
        binding.extra.startAnimationIfVisible({
            binding.extra.setGone()
            binding.view.startFadeAnimation(
                onAnimationEnd = {
                    binding.view.startAnimationWithDefaults()
                }
            )
        })
    }

    /**
     * Only showLoadedState cancels this post; showLoading itself clears nothing that is pending.
     */
    fun showAfterDelay(delayMs: Long) {
        handler.postDelayed({ showLoading() }, delayMs)
    }
    fun showLoading() {
            binding.extra.setVisible()
            binding.view.setGone()
    }

    /** Ends the loading at once (the loaded state), under the name the subscription screen calls. */
    fun hide() = showLoadedState()

    /** Ends the loading after [delayMs], so a short load still shows the spinner for a while. */
    fun hideDelayed(delayMs: Long) {
        handler.postDelayed({ showLoadedState() }, delayMs)
    }

    /** Shows the loading animation, under the name the subscription screen calls. */
    fun show() = showLoading()

    /**
     * onFinishInflate runs only when the view comes from XML, so a view built in code never gets
     * its theme applied.
     */
    override fun onFinishInflate() {
        setupStyle(style)
        super.onFinishInflate()
    }

    companion object {
        const val defaultStyle = 0
    }
}
