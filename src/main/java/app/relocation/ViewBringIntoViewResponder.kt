package app.relocation

import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireView
import android.graphics.Rect

/**
 * Hands the rect over to the View system, so that the view's ancestors can scroll it into view.
 */
internal class ViewBringIntoViewResponder(val node: DelegatableNode) : BringIntoViewResponder {

    override suspend fun bringChildIntoView(
        layoutCoordinates: LayoutCoordinates,
        localRect: () -> androidx.compose.ui.geometry.Rect?
    ) {
        val view = node.requireView()
        // Shift the local rect by the offset of the coordinates.
        val offset = layoutCoordinates.positionInRoot()

        val localRectInView = localRect()?.translate(offset)?.run {
            // toInt truncates toward zero: 10.7 becomes 10, and -0.5 becomes 0.
            Rect(left.toInt(),
                top.toInt(),
                right.toInt(),
                bottom.toInt())
        }

        // A null rect from localRect skips the request.
        if (localRectInView != null){
            // Ask the view's ancestors to scroll the rect onto the screen.
            view.requestRectangleOnScreen(localRectInView, false)
        }
    }
}
