/*
 * Builds a chip that can show a label, a small icon and an image, arranged inside an inner
 * ConstraintLayout. The constructor inflates that layout, binds its three children and applies any
 * XML attributes. The public setters route to the same private setup functions as the XML path, so
 * both behave alike. The type decides which children are visible, the style sets the container's
 * selected flag and the label colour, and a null drawable hides its view. Clicks on the chip go to
 * the container, while the icon has its own listener.
 */
package org.dalririx.chips

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible
import chipbinding.ChipTextIconBinding

class ChipTextIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ChipTextIconBinding

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without being attached and then added, so its root becomes the
        // single child of this FrameLayout.
        val view: View = inflater.inflate(R.layout.chip_text_icon, this, false)
        addView(view)

        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val container = view as ConstraintLayout
        // Each required child throws a NullPointerException that names the missing resource.
        val icon = ViewBindings.findChildViewById<ImageView>(view, 2131362484)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362484))
        val image = ViewBindings.findChildViewById<ImageView>(view, 2131362492)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362492))
        val label = ViewBindings.findChildViewById<TextView>(view, 2131362539)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362539))
        binding = ChipTextIconBinding(container, icon, image, label)

        // With no attrs, as when the chip is built in code, nothing is applied and the layout's
        // own defaults stay.
        attrs?.let {
            // Attributes are read by index: 0 icon, 1 label, 2 style, 3 type, 4 image.
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.ChipTextIconView, 0, 0)

            try {
                val icon = typedArray.getDrawable(0)
                val image = typedArray.getDrawable(4)
                // 1: dark, 2: selected
                val style = typedArray.getInteger(2, 1)

                val label = typedArray.getString(1)
                // When unset, the type defaults to 1, which shows the label and the icon.
                val type = typedArray.getInteger(3, 1)

                // Type runs before the drawables, so a missing icon or image hides that view even
                // when the type would show it.
                setupType(type)
                setupStyle(style)

                setupIcon(icon)
                setupImage(image)

                setupLabel(label)
            } finally {
                // Recycled in finally, so the typed array is released even if a read throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * An unknown type changes no visibility, but a layout pass is still requested.
     */
    fun setType(type: Int) {
        setupType(type)
        requestLayout()
    }

    /**
     * Any value other than 2 becomes dark (1), so 0 or 3 give the dark style; setupStyle itself
     * would ignore such values.
     */
    fun setStyle(style: Int) = when (style) {
        2 -> setupStyle(2)
        else -> setupStyle(1)
    }

    fun setIcon(resource: Int?) {
        // A null resource hides the icon.
        setupIcon(if (resource != null) ContextCompat.getDrawable(context, resource) else null)
    }

    fun setLabel(resource: Int?) {
        setupLabel(if (resource != null) context.getString(resource) else null)
    }

    fun setImage(resource: Int?) {
        setupImage(if (resource != null) ContextCompat.getDrawable(context, resource) else null)
    }

    fun setLabel(text: String?) {
        setupLabel(text)
    }

    /** The chip's text, as the rows set it. */
    var label: String?
        get() = binding.label.text?.toString()
        /**
         * The JVM name avoids a clash with setLabel(String?), which would otherwise compile to the
         * same signature.
         */
        @JvmName("assignLabel") set(value) = setupLabel(value)

    fun setIcon(icon: Drawable?) {
        setupIcon(icon)
    }

    fun setImage(icon: Drawable?) {
        setupImage(icon)
    }

    /**
     * Clicks are attached to the inner container, not to this FrameLayout.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.container.setOnClickListener(listener)
    }

    fun setIconClickListener(listener: (View) -> Unit) {
        // Icon taps use setDebouncedClickListener with CHIP_DEBOUNCED_CLICK, independent of the
        // container's listener.
        binding.icon.setDebouncedClickListener(CHIP_DEBOUNCED_CLICK) { listener(it) }
    }

    private fun setupType(type: Int) {
        // Values outside 1 to 4 leave every visibility as it was.
        when (type) {
            // label only
            3 -> {
                binding.label.setVisible()
                binding.image.setGone()
                binding.icon.setGone()
            }
            // label and icon
            1 -> {
                binding.label.setVisible()
                binding.image.setGone()
                binding.icon.setVisible()
            }
            // image and icon
            2 -> {
                binding.label.setGone()
                binding.image.setVisible()
                binding.icon.setVisible()
            }
            // image only
            4 -> {
                binding.label.setGone()
                binding.image.setVisible()
                binding.icon.setGone()
            }
        }
    }

    private fun setupLabel(text: String?) {
        binding.label.text = text
    }

    private fun setupLabelColor(color: Int) {
        binding.label.setTextColor(color)
    }

    private fun setupStyle(style: Int) {
        // Values other than 1 or 2 change neither the selected flag nor the label colour.
        when (style) {
            // selected
            2 -> {
                binding.container.isSelected = true

                val labelColor = ContextCompat.getColor(context, R.color.greyLightest)
                setupLabelColor(labelColor)
            }
            // dark
            1 -> {
                binding.container.isSelected = false

                val labelColor = ContextCompat.getColor(context, R.color.greyDarkest)
                setupLabelColor(labelColor)
            }
        }
    }

    private fun setupIcon(icon: Drawable?) {
        // A non-null drawable is only set on the view; it does not make a hidden icon visible
        // again, so setType has to show it.
        if (icon == null) {
            binding.icon.setGone()
        } else {
            binding.icon.setImageDrawable(icon)
        }
    }

    private fun setupImage(icon: Drawable?) {
        if (icon == null) {
            binding.image.setGone()
        } else {
            binding.image.setImageDrawable(icon)
        }
    }

    private companion object {
        /**
         * Passed to setDebouncedClickListener for the icon.
         */
        const val CHIP_DEBOUNCED_CLICK = 500L
    }
}
