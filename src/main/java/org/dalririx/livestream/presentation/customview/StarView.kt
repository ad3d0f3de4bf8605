/*
 * LinearLayout that wraps one inflated star image and switches it between a selected and a default
 * drawable through setState. starNumber is read from the view's XML attributes when they are
 * given, and stays 0 otherwise.
 */
package org.dalririx.livestream.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import java.util.Objects
import org.dalririx.R
import starattrs.StarViewAttrs
import starbinding.StarViewBinding

class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: StarViewBinding

    /**
     * Filled from the first entry of StarViewAttrs.STYLEABLE in init. It is 0 when attrs is null
     * or the attribute is not set.
     */
    var starNumber = 0

    enum class StarState { SELECTED, UNSELECTED }

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.star_view, this, false)
        addView(rootView)
        Objects.requireNonNull(rootView, "rootView")
        // The layout's root is the star image itself
        val starImage = rootView as ImageView
        // The image is both the binding root and its star image, so the same view is passed twice.
        binding = StarViewBinding(starImage, starImage)

        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(attrs, StarViewAttrs.STYLEABLE, 0, 0)
            // recycle sits in finally so the TypedArray is returned even if reading it throws.
            try {
                starNumber = ta.getInt(0, 0)
            } finally {
                ta.recycle()
            }
        }
    }

    fun setState(state: StarState) {
        when (state) {
            StarState.SELECTED -> {
                binding.starImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_selected))
            }
            StarState.UNSELECTED -> {
                binding.starImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_default))
            }
        }
    }

}
