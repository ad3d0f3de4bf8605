/*
 * Wraps an inflated layout holding a left icon and a text label inside a LinearLayout, with
 * setters that change the text, icon and look at runtime. The binding is created in its property
 * initializer, so it exists before init adds its root and applies the text, drawable and style
 * read from XML. A style code switches background, text colour and clickability together. Clicks
 * go through a debounced listener on the inner layoutParent, not on this view.
 */
package org.dalririx.buttons

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import buttonbinding.SecondaryButtonLayoutBinding
import app.ui.gone
import extensions.hideAnimated
import app.ui.setDebouncedClickListener
import extensions.setTextAnimated
import extensions.show
import extensions.showAnimated
import org.dalririx.R
import styleables.ButtonStyleables

class SecondaryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    private val binding: SecondaryButtonLayoutBinding =
        SecondaryButtonLayoutBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.secondary_button_layout, this, false
            )
        )

    init {
        addView(
            binding.root
        )

        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                ButtonStyleables.secondaryButton,
                0,
                0
            ).apply {
                try {
                    // Attribute indexes are 2 for the text, 1 for the style code (default 1) and 0
                    // for the drawable. The default 1 matches no style branch, so the layout's own
                    // look is kept.
                    val text = getString(2)

                    val style = getInteger(1, 1)

                    val drawable = getDrawable(0)

                    setupText(text)
                    setupDrawable(drawable)
                    setupStyle(style)
                } finally {
                    recycle()
                }
            }
        }
    }

    private fun setupEnabled(isEnabled: Boolean) {
        binding.layoutParent.isClickable = isEnabled
        binding.layoutParent.isFocusable = isEnabled
    }

    // Style values: 2 default, 4 disabled, 5 selected; any other value leaves the button as it is.
    private fun setupStyle(style: Int?) {
        when (style) {
            2 -> {
                binding.layoutParent.apply {
                    isEnabled = true
                    background = ContextCompat.getDrawable(
                        context, R.drawable.secondary_button_default_background
                    )
                }

                binding.buttonTextView.setTextColor(
                    ContextCompat.getColor(context, R.color.secondary_link)
                )

                setupEnabled(true)
            }
            // The disabled style keeps isEnabled true; instead it turns off clicking and focus on
            // layoutParent and greys the text.
            4 -> {
                binding.layoutParent.apply {
                    isEnabled = true
                    background = ContextCompat.getDrawable(
                        context, R.drawable.secondary_button_disabled_background
                    )
                }

                binding.buttonTextView.setTextColor(
                    ContextCompat.getColor(context, R.color.gray_400)
                )

                setupEnabled(false)
            }
            5 -> {
                binding.layoutParent.apply {
                    isEnabled = true
                    background = ContextCompat.getDrawable(
                        context, R.drawable.secondary_button_selected_background
                    )
                }

                binding.buttonTextView.setTextColor(
                    ContextCompat.getColor(context, R.color.secondary_link)
                )

                setupEnabled(true)
            }
        }
    }

    /**
     * Changes the style code at runtime; invalidate requests a redraw after the background swap.
     */
    fun setStyle(style: Int) {
        setupStyle(style)
        invalidate()
    }

    /**
     * The listener receives layoutParent rather than this button, and it is attached through the
     * debounced wrapper.
     */
    fun setOnClickListener(listener: (View) -> Unit) {
        binding.layoutParent.setDebouncedClickListener {
            listener(binding.layoutParent)
        }
    }

    /**
     * The icon is shown only when a drawable is given; null makes it gone, so it takes no space.
     */
    fun setupDrawable(drawable: Drawable?) {
        if (drawable != null) {
            with(binding.imageViewLeft) {
                show()
            }
            binding.imageViewLeft.setImageDrawable(drawable)
        } else {
            with(binding.imageViewLeft) {
                gone()
            }
        }
    }

    /**
     * On null, gone() runs inside the block handed to hideAnimated instead of being called
     * immediately.
     */
    fun setupDrawableWithAnimation(drawable: Drawable?) {
        if (drawable != null) {
            binding.imageViewLeft.showAnimated()
            binding.imageViewLeft.setImageDrawable(drawable)
        } else {
            with(binding.imageViewLeft) {
                hideAnimated {
                    gone()
                }
            }
        }
    }

    fun setupText(text: String?) {
        binding.buttonTextView.text = text
    }

    /**
     * Uses a fixed 250 ms duration; both callbacks default to doing nothing.
     */
    fun setupTextAnimated(
        text: String?,
        onAnimationEnd: () -> Unit = {},
        onAnimationStart: () -> Unit = {}
    ) {
        binding.buttonTextView.setTextAnimated(
            text,
            250L,
            onAnimationEnd,
            onAnimationStart
        )
    }
}
