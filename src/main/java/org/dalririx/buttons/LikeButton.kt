/*
 * Builds a like control from an animated Lottie icon, a static icon shown only while disabled, and
 * a counter. Construction reads the likeStyle attribute to choose between the default and the
 * minimalist layout. Each path binds the three views into the lateinit fields and calls
 * refreshState. Every change of the enabled or selected flag goes through refreshState. When
 * disabled it swaps in the static icon, using the filled drawable if selected. When enabled it
 * shows the animated icon on its end or start frame, or plays it when asked. setLikesCount sets
 * the counter text and hides the counter for zero or negative counts.
 */
package org.dalririx.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import app.support.ComposeHelpers.restartReverse
import app.support.ComposeHelpers.showEndFrame
import app.support.ComposeHelpers.showStartFrame
import app.support.ComposeHelpers.toggleAnimation
import app.ui.setGone
import app.ui.setVisible
import app.util.formatCompactNumber

class LikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These fields are assigned only in setupView, and refreshState reads all three, so
     * refreshState must not run before setupView has bound them.
     */
    private lateinit var animatedIcon: LottieAnimationView
    private lateinit var disabledIcon: ImageView
    private lateinit var counter: TextView

    /**
     * With no attributes the style is never read and the default layout is inflated.
     */
    init {
        if (attrs != null) {
            val attrTypedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.LikeButtonStyle, 0, 0)

            try {
                // When likeStyle is absent it reads as 0, which is LIKE_STYLE_DEFAULT.
                val likeStyle = attrTypedArray.getInteger(R.styleable.LikeButtonStyle_likeStyle, 0)
                setupView(likeStyle)
            } finally {
                // The finally block recycles the TypedArray even when setupView throws for a
                // missing child view.
                attrTypedArray.recycle()
            }
        } else {
            setupView(LIKE_STYLE_DEFAULT)
        }
    }

    private fun setupView(likeStyle: Int) {
        when(likeStyle) {
            LIKE_STYLE_DEFAULT -> {
                LayoutInflater.from(context).inflate(R.layout.like_button, this)
                // The guideline is only checked for presence and is not stored, so a layout
                // without it throws here.
                if (ViewBindings.findChildViewById<Guideline>(this, R.id.guideline) == null) {
                    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.guideline))
                }
                val counterView = ViewBindings.findChildViewById<TextView>(this, R.id.like_button_counter)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.like_button_counter))
                val disabledIconView = ViewBindings.findChildViewById<ImageView>(this, R.id.like_button_disabled_icon)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.like_button_disabled_icon))
                val animatedIconView = ViewBindings.findChildViewById<LottieAnimationView>(this, R.id.like_button_lottie)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.like_button_lottie))
                animatedIcon = animatedIconView
                disabledIcon = disabledIconView
                counter = counterView

                // Paints the first state without animation, from whatever enabled and selected
                // flags the view holds at construction.
                refreshState(false)
            }

            // Looks up the same three IDs as the default branch, so the minimalist layout must
            // define each of them.
            LIKE_STYLE_MINIMALIST -> {
                LayoutInflater.from(context).inflate(R.layout.like_button_minimalist, this)
                val counterView = ViewBindings.findChildViewById<TextView>(this, R.id.like_button_counter)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.like_button_counter))
                val disabledIconView = ViewBindings.findChildViewById<ImageView>(this, R.id.like_button_disabled_icon)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.like_button_disabled_icon))
                val animatedIconView = ViewBindings.findChildViewById<LottieAnimationView>(this, R.id.like_button_lottie)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.like_button_lottie))
                animatedIcon = animatedIconView
                disabledIcon = disabledIconView
                counter = counterView

                refreshState(false)
            }

            else -> {
                // Values other than 0 and 1 inflate the default layout.
                setupView(LIKE_STYLE_DEFAULT)
                refreshState(false)
            }
        }

    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The plain setters refresh without animation, so the icon jumps straight to its final
        // frame.
        refreshState(false)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refreshState(false)
    }

    /**
     * Sets the flag through the superclass directly and skips the setSelected override above.
     * refreshState therefore runs once, with the caller's animation choice.
     */
    fun setSelectedAnimated(selected: Boolean, isAnimated: Boolean) {
        super.setSelected(selected)
        refreshState(isAnimated)
    }

    /** Shows the liked state, animated or not. */
    fun setLiked(liked: Boolean, animated: Boolean) = setSelectedAnimated(liked, animated)

    fun refreshState(animated: Boolean) {
        when {
            // isEnabled is a plain Boolean, so exactly one of these two branches runs.
            isEnabled == true -> {
                setEnabledState(animated)
            }

            isEnabled == false -> {
                animatedIcon.setGone()
                disabledIcon.setVisible()

                // A selected button shows like_icon_disabled_filled and an unselected one shows
                // like_icon_disabled.
                val iconRes = when {
                    isSelected -> R.drawable.like_icon_disabled_filled
                    else -> R.drawable.like_icon_disabled
                }

                disabledIcon.setImageResource(iconRes)
                // The disabled counter uses base_60, while setEnabledState sets base.
                counter.setTextColor(context.getColor(R.color.base_60))
            }


        }
    }

    /**
     * Hides the static icon and shows the Lottie view before choosing a frame or animation, then
     * gives the counter its enabled colour back.
     */
    private fun setEnabledState(animated: Boolean) {
        disabledIcon.setGone()
        animatedIcon.setVisible()

        when {
            isSelected -> setSelectedState(animated)
            else -> setUnselectedState(animated)
        }

        counter.setTextColor(context.getColor(R.color.base))
    }

    private fun setSelectedState(animated: Boolean) {
        when {
            animated -> {
                // Selected goes with the end frame and unselected with the start frame; when
                // animated is true, the two paths call toggleAnimation and restartReverse instead.
                animatedIcon.toggleAnimation()
            }
            else -> {
                animatedIcon.showEndFrame()
            }
        }
    }

    private fun setUnselectedState(animated: Boolean) {
        when {
            animated -> {
                animatedIcon.restartReverse()
            }
            else -> {
                animatedIcon.showStartFrame()
            }
        }
    }

    /**
     * For example, a count of 0 or -3 hides the counter, and a count of 5 shows it with the text
     * formatCompactNumber gives for 5.
     */
    fun setLikesCount(count: Int = 0) {
        with(counter) {
            text = count.formatCompactNumber()
            visibility = if (count > 0) VISIBLE else GONE
        }
    }

    companion object {
        // Values of the likeStyle attribute
        const val LIKE_STYLE_DEFAULT = 0
        /**
         * These match the integer values of the likeStyle XML attribute; any other value inflates
         * the default layout.
         */
        const val LIKE_STYLE_MINIMALIST = 1
    }

}
