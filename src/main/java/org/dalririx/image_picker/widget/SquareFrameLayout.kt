package org.dalririx.image_picker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The parent's height constraint is ignored, so the measured height is always taken from the width
 * spec.
 */
class SquareFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)

    // Uses the width spec for both dimensions to keep the layout square.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
