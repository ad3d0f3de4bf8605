package painter

import android.graphics.drawable.Drawable
import android.os.Handler

internal class DrawableCallbackHandler(private val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Bumping the counter that drawing reads forces a redraw, and the size is refreshed from
        // the drawable on every invalidation.
        painter.invalidationCount.value++
        painter.size.value = l0.g_2(A4.c_2.a(painter.drawable))
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, l: Long) {
        ((A4.c_2.a_7 as Wa.k_2<*>).value as Handler).postAtTime(what, l)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        ((A4.c_2.a_7 as Wa.k_2<*>).value as Handler).removeCallbacks(what)
    }
}
