package app.relocation

import E0.d0_2
import androidx.compose.ui.geometry.Rect

/**
 * Computes the child's rect and adjusts it for the parent through the node's responder.
 */
internal class ChildIntoViewAction(
    private val node: BringIntoViewResponderNode,
    private val childCoordinates: d0_2,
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
