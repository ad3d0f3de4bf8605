/*
 * Sealed FrameLayout base for custom views; its default arguments let subclasses pass only a
 * Context.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

sealed class AbstractFrameView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
