/*
 * Draws an Android Drawable as a Compose Painter and ties the drawable to the composition.
 * onRemembered attaches the callback, shows the drawable and starts any animation, and onForgotten
 * and onAbandoned undo these steps. The callback writes invalidationCount and size, which onDraw
 * and intrinsicSize read, so drawable changes trigger redraws and size updates. Alpha, color
 * filter and layout direction are copied straight onto the drawable.
 */
package painter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import android.os.Handler
import android.os.Looper
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import kotlin.math.roundToInt

internal class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    val invalidationCount: MutableState<Int> = mutableStateOf(0, structuralEqualityPolicy())
    val size: MutableState<Size> = mutableStateOf(drawable.intrinsicSize, structuralEqualityPolicy())
    private val callback by lazy {
        DrawableCallbackHandler(this)
    }

    init {
        // A negative intrinsic width or height means the drawable has none, so its bounds stay
        // unset until onDraw sets them from the draw size.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // An alpha of 0.5 gives 127.5, which rounds to 128. Input out of range is clamped, so 1.2
        // gives 306 and then 255.
        val alphaInt = (alpha * 255).roundToInt().coerceIn(0, 255)

        drawable.alpha = alphaInt

        return true
    }

    override fun onForgotten() {
        onAbandoned()
    }

    override fun onAbandoned() {
        // Stopping, hiding and clearing the callback mean the drawable no longer schedules frames
        // or invalidates this painter.
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onRemembered() {
        val callback = this.callback

        // The callback is set before setVisible restarts the drawable, so the invalidations from
        // restarting already reach this painter.
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        return drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> View.LAYOUT_DIRECTION_LTR
                1 -> View.LAYOUT_DIRECTION_RTL
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    override val intrinsicSize: Size get() = this.size.value

    override fun DrawScope.onDraw() {
        val canvas = this.drawContext.canvas
        // Read so that every invalidation of the drawable leads to a new draw
        invalidationCount.value
        // A draw area of 10.6 by 20.4 gives bounds of 11 by 20.
        val width = this.size.width.roundToInt()
        val height = this.size.height.roundToInt()

        drawable.setBounds(0, 0, width, height)

        // Because restore is in a finally block, it runs even if draw throws, so every save is matched by a
        // restore.
        try {
            canvas.save()

            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }
}

/** The drawable's intrinsic size, or Size.Unspecified when it has none (a negative width or height). */
internal val Drawable.intrinsicSize: Size
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }

/** Main-thread handler that runs the frames an animated drawable schedules. */
internal val MAIN_HANDLER: Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
