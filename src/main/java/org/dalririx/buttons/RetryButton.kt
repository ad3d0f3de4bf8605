/*
 * Builds a frame holding one image view that shows retry_image and matches the frame's size in
 * both directions. It reads no attributes and keeps no state or listeners of its own.
 */
package org.dalririx.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Retry button component:
 * - a single retry image filling the whole frame.
 */
class RetryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val binding = ImageView(context).apply {
            setImageResource(R.drawable.retry_image)
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }

        addView(binding)
    }
}
