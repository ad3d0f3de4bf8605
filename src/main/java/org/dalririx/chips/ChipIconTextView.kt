/*
 * A card-style chip that inflates its layout into this LinearLayout, binds the card root, the
 * inner ConstraintLayout, the icon and the label, then applies optional XML attributes. Styled
 * attributes are read only when an AttributeSet is supplied. The icon drawable is set only if
 * present, and the background color falls back to white. Label text is set afterwards through
 * setText. The binding is created once in init and never replaced.
 */
package org.dalririx.chips

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import chipbinding.ChipIconTextLayoutBinding
import org.dalririx.R
import androidx.viewbinding.ViewBindings

class ChipIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ChipIconTextLayoutBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.chip_icon_text_layout, this, false)
        addView(view)
        // Each required child is checked. A null result throws a NullPointerException with the
        // resource name and stops construction.
        val iconTextRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.chip_parent)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.chip_parent)
            )
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.icon)
            )
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.textView)
            )
        // The cast expects the inflated root to be a CardView; any other root type throws
        // ClassCastException here.
        binding = ChipIconTextLayoutBinding(
            view as CardView,
            iconTextRoot,
            icon,
            label
        )
        attrs?.let { attributeSet ->
            val ta = context.theme.obtainStyledAttributes(attributeSet, R.styleable.ChipIconTextView, 0, 0)
            try {
                // Index 1 holds the icon, index 0 the background color
                val iconDrawable = ta.getDrawable(1)
                // When the color attribute is absent, ContextCompat resolves R.color.white as the
                // default.
                val backgroundColor = ta.getColor(0, ContextCompat.getColor(context, R.color.white))
                setupIcon(iconDrawable)
                setupBackGroundColor(backgroundColor)
            } finally {
                // Recycling in finally returns the TypedArray even if reading or applying a value
                // throws.
                ta.recycle()
            }
        }
    }

    fun setText(text: String) {
        binding.textView.text = text
    }

    /**
     * Paints the inner ConstraintLayout, not the CardView root.
     */
    private fun setupBackGroundColor(backgroundColor: Int) {
        binding.chipParent.setBackgroundColor(backgroundColor)
    }

    private fun setupIcon(drawable: Drawable?) {
        // A missing icon attribute leaves the drawable the layout already declares.
        drawable?.let {
            binding.icon.setImageDrawable(drawable)
        }
    }
}
