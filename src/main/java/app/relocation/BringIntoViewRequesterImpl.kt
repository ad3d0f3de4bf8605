/*
 * Keeps the modifier nodes registered with a requester in a vector. When asked to bring a rect
 * into view, it passes the rect to each registered node in turn through scrollIntoView.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.relocation

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.relocation.scrollIntoView

class BringIntoViewRequesterImpl : BringIntoViewRequester {
    /**
     * Starts with room for 16 nodes and a size of 0. Only slots below size hold nodes, which is
     * why the loop can cast them to non-null.
     */
    internal val requests = MutableVector(arrayOfNulls<BringIntoViewRequesterModifier>(16), 0)

    override suspend fun bringIntoView(rect: Rect?) {
        // return early if no request is registered
        val size = requests.size
        if (size <= 0) return
        // Requests are served one after another.
        val content = requests.content
        // scrollIntoView suspends, so each node's scroll finishes before the next node is asked.
        for (i in 0 until size) {
            (content[i] as BringIntoViewRequesterModifier).scrollIntoView(rect)
        }
    }
}
