/*
 * Connects a drawable's invalidate and schedule calls to a DrawablePainter. Invalidation bumps the
 * painter's Compose state so it redraws, and animation frames run on the shared main-thread
 * handler.
 */
package painter

import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.ui.geometry.Size

internal class DrawableCallbackHandler(private val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        painter.invalidationCount.value++
        painter.size.value = painter.drawable.intrinsicSize
    }

    /**
     * The time is an absolute uptime in milliseconds, which is what postAtTime expects.
     */
    override fun scheduleDrawable(d: Drawable, what: Runnable, l: Long) {
        ((MAIN_HANDLER as Lazy<*>).value as Handler).postAtTime(what, l)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        ((MAIN_HANDLER as Lazy<*>).value as Handler).removeCallbacks(what)
    }
}
