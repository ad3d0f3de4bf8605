package app.relocation

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Rect

/**
 * Computes the child's rect and adjusts it for the parent through the node's responder.
 */
internal class ChildIntoViewAction(
    private val node: BringIntoViewResponderNode,
    private val childCoordinates: LayoutCoordinates,
    private val childRect: (() -> Rect?)
) : () -> Rect? {

    /**
     * Recomputes on each call, so the parent sees the rect as it is at evaluation time, after
     * adjustRect.
     */
    override fun invoke(): Rect? {
        return BringIntoViewResponderNode.computeLocalRect(node, childCoordinates, childRect)
            ?.let(node.responder::adjustRect)
    }
}
