package app.relocation

import androidx.compose.ui.node.TraversableNode
import E0.d0_2
import E0.k_2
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
) : androidx.compose.ui.e_2.c_2(),
        BringIntoViewResponder, LayoutAwareModifierNode, TraversableNode {

    // Also serves as the key under which this node is looked up.
    companion object {
        fun computeLocalRect(
            node: BringIntoViewResponderNode,
            layoutCoordinates: d0_2,
            boundsProvider: (() -> Rect?)
        ): Rect? {
            // Any null step aborts the whole computation, so callers must handle a null rect.
            if (!node.A || !node.isPlaced) return null
            val coordinates = k_2.e(node)
            val childCoordinates = layoutCoordinates.takeIf { it.q1().A } ?: return null
            // boundsProvider runs only after both coordinate checks pass.
            val localRect = boundsProvider() ?: return null
            return localRect.i(coordinates.z(childCoordinates, false).let { A9.e_2.a(it.a, it.b) })
        }
    }

    // Key under which ancestors look this node up.
    override fun H(): Any = Companion

    /**
     * Set once and never reset, so this guard fails only before the first placement.
     */
    private var isPlaced = false

    override fun p1(coordinates: LayoutCoordinates) {
        isPlaced = true
    }

    override fun s1() = false

    override suspend fun bringChildIntoView(
        layoutCoordinates: d0_2,
        localRect: () -> Rect?
    ) {
        coroutineScope {
            // Built once and handed to the parent, which evaluates it lazily.
            val childIntoViewAction = ChildIntoViewAction(this@BringIntoViewResponderNode, layoutCoordinates, localRect)
            // Both launches run concurrently. coroutineScope returns only after this node's scroll
            // and the parent's request have both finished.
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
                if (!A) return@launch
                // When no parent responder node is found, the request goes to the View system
                // instead.
                val parent = if (w().A.not()) {
                    null
                } else {
                    D1.a_2.o(this@BringIntoViewResponderNode, Companion) as BringIntoViewResponder?
                        ?: ViewBringIntoViewResponder(this@BringIntoViewResponderNode)
                }

                if (parent != null) {
                    val parentLayoutCoordinates = k_2.e(this@BringIntoViewResponderNode)
                    parent.bringChildIntoView(parentLayoutCoordinates, childIntoViewAction)
                }
            }
        }
    }
}
