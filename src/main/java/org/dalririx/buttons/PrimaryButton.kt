/*
 * Builds a labelled button that inflates its layout as a child, then binds the label, two optional
 * icons, the left icon's wrapper, the layout root and a progress bar. Construction then applies
 * the buttonText, icon and buttonStyle attributes. The integer style picks the root's background
 * and the label colour, and it sets the enabled flags. applyStyle and its aliases setVariant,
 * setState and applyState reuse that switch after construction. Clicks are registered on the
 * layout root with a 500 ms debounce. The loading state swaps the label for the progress bar.
 */
package org.dalririx.buttons

import app.course.CourseUiModel
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.PrimaryButtonBinding
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible

/**
 * Primary button component:
 * - a LinearLayout hosting the button layout, styled through the ButtonStyle attributes.
 */
class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This field is public, so callers can reach the bound child views directly.
     */
    val binding: PrimaryButtonBinding

    /** The looks that applyStyle takes, by name: the primary one and the disabled one. */
    object PrimaryButtonStyle {
        /**
         * Gives names to styles 1 and 4 of setupStyle. The other handled values, 2, 3, 9 and 10,
         * have no name here.
         */
        const val ENABLED = 1
        const val DISABLED = 4
    }

    companion object {
        /**
         * Default value for the margin attributes. When a margin equals it, setIcons leaves the
         * margins and the label padding as inflated.
         */
        private const val UNSET_DIMENSION: Float = -1f
    }

    init {
        // The layout is inflated with attachToRoot set to false and then added explicitly, so the
        // inflated root becomes this view's only child. Its root is cast to ConstraintLayout
        // below, and a root of another type throws ClassCastException.
        val view = LayoutInflater.from(context).inflate(R.layout.primary_button, this, false)
        addView(view)
        val buttonText = ViewBindings.findChildViewById<TextView>(view, R.id.button_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button_text))
        val imageLeft = ViewBindings.findChildViewById<ImageView>(view, R.id.custom_image_view_left)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.custom_image_view_left))
        val imageRight = ViewBindings.findChildViewById<ImageView>(view, R.id.custom_image_view_right)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.custom_image_view_right))
        val leftWrapper = ViewBindings.findChildViewById<FrameLayout>(view, R.id.drawable_left_wapper)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.drawable_left_wapper))
        val layoutParent = view as ConstraintLayout
        val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.primary_button_progress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.primary_button_progress))
        binding = PrimaryButtonBinding(buttonText, imageLeft, imageRight, leftWrapper, layoutParent, progress)

        // Without attributes, no text, icons or style are applied, so the button keeps its
        // inflated look until a setter is called.
        if (attrs != null) {
            val attrTypedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.ButtonStyle, 0, 0
            )

            try {
                val text = attrTypedArray.getString(R.styleable.ButtonStyle_buttonText)
                // When buttonStyle is absent it reads as 1, the enabled primary look.
                val buttonStyle = attrTypedArray.getInteger(R.styleable.ButtonStyle_buttonStyle, 1)
                val iconLeft = attrTypedArray.getDrawable(R.styleable.ButtonStyle_iconLeft)
                val iconRight = attrTypedArray.getDrawable(R.styleable.ButtonStyle_iconRight)
                val iconLeftMargin = attrTypedArray.getDimension(
                    R.styleable.ButtonStyle_iconLeftMarginEnd,
                    UNSET_DIMENSION
                )
                val iconRightMargin = attrTypedArray.getDimension(
                    R.styleable.ButtonStyle_iconRightMarginStart,
                    UNSET_DIMENSION
                )

                setupText(text)
                setIcons(iconLeft, iconLeftMargin, iconRight, iconRightMargin)
                // The style is applied last. setupText and setIcons only touch content,
                // visibility, margins and padding, so the order does not change the background or
                // the label colour.
                setupStyle(buttonStyle)
            } finally {
                attrTypedArray.recycle()
            }
        }
    }

    fun applyStyle(buttonStyle: Int) {
        setupStyle(buttonStyle)
        invalidate()
    }

    /** Switches to the look of [variant], one of the style values [applyStyle] takes. */
    fun setVariant(variant: Int) = applyStyle(variant)

    /** Puts the button in [state], one of the style values [applyStyle] takes (4 disables it). */
    fun setState(state: Int) = applyStyle(state)

    /** The same switch under the name the sign-in screen's callbacks use. */
    fun applyState(state: Int) = setState(state)

    /**
     * Each if is checked on its own, and at most one of them can match, so values other than 1, 2,
     * 3, 4, 9 and 10 change nothing. Every matching branch sets two enabled flags: the unqualified
     * isEnabled and the root's flag. The root is the view that receives clicks.
     */
    private fun setupStyle(style: Int?) {
        with (binding) {
            if (style == 1) {
                isEnabled = true
                layoutParent.isEnabled =
                    true
                with(layoutParent) {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_primary)
                    // Inside this inner with block, context and background belong to layoutParent,
                    // while text is the binding's label.
                    text.setTextColor(context.getColor(R.color.base_white))
                }
            }

            if (style == 2) {
                isEnabled = true
                layoutParent.isEnabled =
                    true
                with(layoutParent) {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_secondary)
                    text.setTextColor(context.getColor(R.color.base_white))
                    // Only styles 2, 9 and 10 set a text appearance. Switching from one of them
                    // back to style 1, 3 or 4 keeps the appearance set earlier.
                    text.setTextAppearance(R.style.label_medium_small)
                }
            }

            if (style == 9) {
                isEnabled = true
                layoutParent.isEnabled =
                    true
                with(layoutParent) {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_black)
                    text.setTextColor(context.getColor(R.color.base))
                    text.setTextAppearance(R.style.label_medium)
                }
            }

            if (style == 3) {
                isEnabled = true
                layoutParent.isEnabled =
                    true
                with(layoutParent) {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_border)
                    text.setTextColor(context.getColor(R.color.base_white))
                }
            }

            if (style == 4) {
                // Styles 4 and 10 disable the button. Style 10 uses the same black background as
                // style 9, with a base_30 label.
                isEnabled = false
                layoutParent.isEnabled =
                    false
                with(layoutParent) {
                    background = ContextCompat.getDrawable(context, R.drawable.disabled_state)
                    text.setTextColor(context.getColor(R.color.base_60))
                }
            }

            if (style == 10) {
                isEnabled = false
                layoutParent.isEnabled =
                    false
                with(layoutParent) {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_black)
                    text.setTextAppearance(R.style.label_medium)
                    text.setTextColor(context.getColor(R.color.base_30))
                }
            }
        }
    }

    /**
     * Applies at most one icon: a non-null iconLeft makes the method ignore iconRight. When the
     * chosen margin equals UNSET_DIMENSION, the method returns right after showing the icon.
     */
    fun setIcons(
        iconLeft: Drawable?,
        iconLeftMargin: Float,
        iconRight: Drawable?,
        iconRightMargin: Float
    ) {
        val defaultMargin = UNSET_DIMENSION

        if (iconLeft != null) {
            with(binding) {
                drawableLeftWapper.setVisible()
                customImageViewLeft.setVisible()
                // Showing a left icon also hides the progress bar.
                primaryButtonProgress.setGone()
                customImageViewLeft.setImageDrawable(iconLeft)
            }

            if (iconLeftMargin == defaultMargin) {
                return
            }

            val params = binding.drawableLeftWapper.layoutParams as MarginLayoutParams
            // For example, an iconLeftMargin of 8.5f becomes a marginEnd of 8. The wrapper's start
            // margin copies the label's end padding, and the label's start padding is set to 0.
            params.marginEnd = iconLeftMargin.toInt()
            params.marginStart = binding.text.paddingEnd
            binding.text.setPadding(0, binding.text.paddingTop, binding.text.paddingEnd, binding.text.paddingBottom)
        } else if (iconRight != null) {
            binding.customImageViewRight.setVisible()
            binding.customImageViewRight.setImageDrawable(iconRight)

            if (iconRightMargin == defaultMargin) {
                return
            }

            val paramsIconRight = binding.customImageViewRight.layoutParams as MarginLayoutParams
            // Mirrors the left case: the margin goes on the start side, the label's start padding
            // becomes the icon's end margin, and the label's end padding is set to 0.
            paramsIconRight.marginStart = iconRightMargin.toInt()
            paramsIconRight.marginEnd = binding.text.paddingStart
            binding.text.setPadding(binding.text.paddingStart, binding.text.paddingTop, 0, binding.text.paddingBottom)
        }
    }

    /** While [state] is LOADING the progress bar shows in place of the label. */
    fun setupIsLoading(state: CourseUiModel.LoadingState) {
        // Any state other than LOADING shows the label. The label turns INVISIBLE rather than
        // GONE, so it keeps its layout space while the progress bar shows.
        val isLoading = state == CourseUiModel.LoadingState.LOADING
        binding.primaryButtonProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.text.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    /** The label; setting it goes through setupText. */
    var text: String?
        get() = binding.text.text?.toString()
        set(value) = setupText(value)

    fun setupText(text: String?) {
        binding.text.text = text
        // Hiding the progress bar here means that setting text also ends any loading display.
        binding.primaryButtonProgress.setGone()
    }

    fun setOnClickListener(listener: (View?) -> Unit) {
        with (binding) {
            // Attached to the inner root rather than to this view, and the root is what the
            // listener receives. 500L is the interval passed to setDebouncedClickListener.
            layoutParent.setDebouncedClickListener(500L) {
                listener(layoutParent)
            }
        }
    }

    /** Takes a shared action callback, whose result a click drops. */
    @JvmName("setOnClickAction")
    fun setOnClickListener(listener: (View?) -> Any?) = setOnClickListener { view: View? -> listener(view); Unit }
}
