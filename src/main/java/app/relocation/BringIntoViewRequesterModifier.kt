/*
 * Registers this modifier node in the requester's list when it attaches and removes it when it
 * detaches, if the requester is the vector-backed implementation. A requester of any other type is
 * left untouched.
 */
package app.relocation

import androidx.compose.ui.Modifier

class BringIntoViewRequesterModifier(
    var requester: BringIntoViewRequester
) : Modifier.Node() {

    /**
     * With auto-invalidation off, Compose does not invalidate the node just because its modifier
     * element is updated.
     */
    override val shouldAutoInvalidate = false

    override fun onAttach() {
        // Drop any earlier registration, then register this node again.
        val current = requester
        if (current is BringIntoViewRequesterImpl) {
            current.requests.remove(this)
        }
        if (current is BringIntoViewRequesterImpl) {
            current.requests.add(this)
        }
        requester = current
    }

    override fun onDetach() {
        if (requester is BringIntoViewRequesterImpl) {
            (requester as BringIntoViewRequesterImpl).requests.remove(this)
        }
    }
}
