/*
 * Handles a child's bring-into-view request with two concurrent coroutines. One lets the scroller
 * scroll the child's rect, expressed in this node's coordinates. The other forwards the request
 * upward, either to the nearest ancestor under the same traversal key or, if there is none, to the
 * View system. The rect sent upward is computed lazily by a ChildIntoViewAction, which applies the
 * scroller's adjustRect. A local rect exists only once this node is attached and has been placed
 * and the child coordinates are attached; otherwise it is null.
 */
package app.relocation

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.LayoutAwareModifierNode
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Node that brings a child's rect into view through [responder] and then forwards the
 * request, with the rect adjusted by [responder], to its nearest parent responder.
 */
class BringIntoViewResponderNode(
    val responder: BringIntoViewScroller
) : Modifier.Node(),
        BringIntoViewResponder, LayoutAwareModifierNode, TraversableNode {

    // Also serves as the key under which this node is looked up.
    companion object {
        /**
         * Shifts the child's bounds by the top-left corner of the child's bounding box within this
         * node. For example, bounds (0,0,10,10) in a child whose box starts at (30,40) become
         * (30,40,40,50).
         */
        fun computeLocalRect(
            node: BringIntoViewResponderNode,
            layoutCoordinates: LayoutCoordinates,
            boundsProvider: (() -> Rect?)
        ): Rect? {
            if (!node.isAttached || !node.isPlaced) return null
            val coordinates = node.requireLayoutCoordinates()
            val childCoordinates = layoutCoordinates.takeIf { it.isAttached } ?: return null
            // The bounds provider runs only after the attachment and placement checks pass.
            val localRect = boundsProvider() ?: return null
            return localRect.translate(coordinates.localBoundingBoxOf(childCoordinates, false).let { Offset(it.left, it.top) })
        }
    }

    // Key under which ancestors look this node up.
    override val traverseKey: Any = Companion

    /**
     * Set on the first placement and never cleared in this class.
     */
    private var isPlaced = false

    override fun onPlaced(coordinates: LayoutCoordinates) {
        isPlaced = true
    }

    override val shouldAutoInvalidate = false

    override suspend fun bringChildIntoView(
        layoutCoordinates: LayoutCoordinates,
        localRect: () -> Rect?
    ) {
        // coroutineScope returns only after both launched jobs finish, and a failure in one
        // cancels the other.
        coroutineScope {
            // The parent calls this action whenever it needs the rect, so the rect reflects the
            // layout at that moment.
            val childIntoViewAction = ChildIntoViewAction(this@BringIntoViewResponderNode, layoutCoordinates, localRect)
            launch {
                responder.runBringIntoView {
                    BringIntoViewResponderNode.computeLocalRect(
                        this@BringIntoViewResponderNode,
                        layoutCoordinates,
                        localRect
                    )
                }
            }

            launch {
                if (!isAttached) return@launch
                val parent = if (node.isAttached.not()) {
                    null
                } else {
                    // A node found under this key is cast to the responder interface.
                    this@BringIntoViewResponderNode.findNearestAncestor(Companion) as BringIntoViewResponder?
                        ?: ViewBringIntoViewResponder(this@BringIntoViewResponderNode)
                }

                if (parent != null) {
                    // The parent gets this node's coordinates because the action's rect is
                    // expressed relative to this node.
                    val parentLayoutCoordinates = this@BringIntoViewResponderNode.requireLayoutCoordinates()
                    parent.bringChildIntoView(parentLayoutCoordinates, childIntoViewAction)
                }
            }
        }
    }
}
