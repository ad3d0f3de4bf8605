/*
 * Custom frame that inflates a tooltip layout whose root must be a TextView and adds it to itself.
 * The constructor wraps that view in a TooltipBinding, reads an integer gravity and a string label
 * from the XML attributes, picks compound drawables by gravity and sets the label. After that,
 * setLabel changes the text.
 */
package org.dalririx.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import databinding.TooltipBinding
import edittext.Styleable

class TooltipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Exposed as a plain public field to Java callers, with no getter.
     */
    @JvmField
    val binding: TooltipBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.tooltip, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        binding = TooltipBinding(view as TextView)
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, Styleable.TooltipView, 0, 0)
        try {
            // Gravity values 0 to 3 put the distinct drawable in the left, top, right or bottom
            // slot, in that order. The default 4, or any other value, matches no branch, so no
            // drawables are set.
            val gravity = typedArray.getInteger(0, 4)
            val label = typedArray.getString(1)
            // Only one side gets an arrow drawable, the other sides share a common one.
            when (gravity) {
                3 -> {
                    binding.rootView.setCompoundDrawablesWithIntrinsicBounds(
                        2131231490, 2131231490, 2131231490, 2131231489
                    )
                }
                1 -> {
                    binding.rootView.setCompoundDrawablesWithIntrinsicBounds(
                        2131231490, 2131231493, 2131231490, 2131231490
                    )
                }
                2 -> {
                    binding.rootView.setCompoundDrawablesWithIntrinsicBounds(
                        2131231490, 2131231490, 2131231492, 2131231490
                    )
                }
                0 -> {
                    binding.rootView.setCompoundDrawablesWithIntrinsicBounds(
                        2131231491, 2131231490, 2131231490, 2131231490
                    )
                }
            }
            binding.rootView.text = label
        } finally {
            // Recycled in finally, so the typed array is returned even when reading an attribute
            // throws.
            typedArray.recycle()
        }
    }

    /**
     * Replaces the label given in XML; a null label shows empty text.
     */
    fun setLabel(label: CharSequence?) {
        binding.rootView.text = label
    }

    companion object {
    }
}
