/*
 * Frame view that hosts a Lottie animation showing a liked or unliked state. The constructor
 * inflates the layout, wraps the animation in a binding and shows the start frame. setLikedStatus
 * then keeps the last status in liked and animates only when the status changes.
 */
package views

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import bindings.AnimatedCounterBinding
import app.support.ComposeHelpers.restartReverse
import app.support.ComposeHelpers.showEndFrame
import app.support.ComposeHelpers.showStartFrame
import app.support.ComposeHelpers.toggleAnimation
import com.airbnb.lottie.LottieAnimationView

class LikeButtonView(context: Context) : AbstractFrameView(context) {

    private val binding: AnimatedCounterBinding

    /**
     * Null means no status has been set yet; otherwise it holds the last value passed to
     * setLikedStatus.
     */
    var liked: Boolean? = null

    init {
        val rootView : View? = LayoutInflater.from(context).inflate(R.layout.view_marker, this, false);

        this.addView(rootView);

        if (rootView == null) {
            throw NullPointerException("rootView")
        }

        // The layout's root must be a LottieAnimationView, or this cast throws.
        val view: LottieAnimationView = rootView as LottieAnimationView

        binding = AnimatedCounterBinding(view, 25)

        val lp = view.layoutParams as LayoutParams

        lp.gravity = Gravity.CENTER

        view.showStartFrame()
    }

    fun setLikedStatus(isLiked: Boolean) {
        if (liked != isLiked) {
            (binding.target as LottieAnimationView).isEnabled = true

            if (liked == null) {
                // First state is shown without animating
                setStatus(isLiked)
            } else {
                val view = binding.target as LottieAnimationView
                // From liked false, passing true plays toggleAnimation; from true, passing false
                // plays restartReverse; passing the same value again does nothing.
                if (isLiked) {
                    view.toggleAnimation()
                } else if (!isLiked) {
                    view.restartReverse()
                }
            }

            liked = isLiked
        }
    }

    private fun setStatus(status: Boolean) {
        if (status) {
            (binding.target as LottieAnimationView).showEndFrame()
        } else if (!status) {
            (binding.target as LottieAnimationView).showStartFrame()
        }
    }
}
