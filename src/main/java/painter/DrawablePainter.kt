package painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import kotlin.math.roundToInt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import android.os.Handler
import android.os.Looper

internal class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    val invalidationCount: MutableState<Int> = I.z0_2.p(0, S.t_2.c)
    val size: MutableState<Size> = I.z0_2.p(drawable.intrinsicSize, S.t_2.c)
    private val callback by lazy {
        DrawableCallbackHandler(this)
    }

    init {
        // A negative intrinsic size means the drawable has none, so its bounds are left as they
        // are until the first draw.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun a(fraction: Float): Boolean {
        // Maps a fraction from 0 to 1 onto an alpha from 0 to 255, clamping values outside that
        // range; for example, 0.5 gives 127.5, which rounds to 128.
        val alpha = (fraction * 255).roundToInt().coerceIn(0, 255)

        drawable.alpha = alpha

        return true
    }

    override fun b() {
        c()
    }

    /**
     * Stops and hides the drawable, then drops the callback so the drawable no longer holds this
     * painter.
     */
    override fun c() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun d() {
        val callback = this.callback

        // The callback is attached before the drawable is shown and started, so frames scheduled
        // by start reach the handler.
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun e(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun f(layoutDirection: LayoutDirection) {
        drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> View.LAYOUT_DIRECTION_LTR
                1 -> View.LAYOUT_DIRECTION_RTL
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    override fun h(): Long = this.size.value.a

    override fun DrawScope.i() {
        val canvas = this.K0().a()
        // Read so that every invalidation of the drawable leads to a new draw
        invalidationCount.value
        // Bounds follow the current draw size on every frame, rounded to whole pixels; for
        // example, 100.6 becomes 101.
        val width = Size.d(this.x()).roundToInt()
        val height = Size.b(this.x()).roundToInt()

        drawable.setBounds(0, 0, width, height)

        // Because p is in a finally block, it runs even if draw throws, so every d is matched by a
        // p.
        try {
            canvas.d()

            drawable.draw(m0.c_2.a(canvas))
        } finally {
            canvas.p()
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
