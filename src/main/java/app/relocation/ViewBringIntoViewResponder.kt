package app.relocation

import C0.y_2
import E0.d0_2
import E0.j
import E0.l_2
import android.graphics.Rect

/**
 * Hands the rect over to the View system, so that the view's ancestors can scroll it into view.
 */
internal class ViewBringIntoViewResponder(val node: j) : BringIntoViewResponder {

    override suspend fun bringChildIntoView(
        layoutCoordinates: d0_2,
        localRect: () -> androidx.compose.ui.geometry.Rect?
    ) {
        val view = l_2.a(node)
        // Shift the local rect by the offset of the coordinates.
        val offset = y_2.d(layoutCoordinates)

        val localRectInView = localRect()?.i(offset)?.run {
            // toInt truncates toward zero: 10.7 becomes 10, and -0.5 becomes 0.
            Rect(a.toInt(),
                b.toInt(),
                c.toInt(),
                d.toInt())
        }

        // A null rect from localRect skips the request.
        if (localRectInView != null){
            // Ask the view's ancestors to scroll the rect onto the screen.
            view.requestRectangleOnScreen(localRectInView, false)
        }
    }
}
