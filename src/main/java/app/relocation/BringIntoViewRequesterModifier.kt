package app.relocation

class BringIntoViewRequesterModifier(
    var requester: BringIntoViewRequester
) : androidx.compose.ui.e_2.c_2() {

    override fun s1() = false

    override fun v1() {
        // Drop any earlier registration, then register this node again.
        val current = requester
        // Only the Impl keeps a list; other requesters register nothing.
        if (current is BringIntoViewRequesterImpl) {
            current.requests.q(this)
        }
        if (current is BringIntoViewRequesterImpl) {
            current.requests.b(this)
        }
        requester = current
    }

    /**
     * Removes this node from the Impl's list, so later requests skip it.
     */
    override fun w1() {
        if (requester is BringIntoViewRequesterImpl) {
            (requester as BringIntoViewRequesterImpl).requests.q(this)
        }
    }
}
