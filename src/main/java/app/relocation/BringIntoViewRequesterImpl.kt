package app.relocation

import U.b_2

class BringIntoViewRequesterImpl : BringIntoViewRequester {
    internal val requests = b_2(arrayOfNulls<BringIntoViewRequesterModifier>(16), 0)

    override suspend fun bringIntoView(rect: l0.d_2?) {
        // return early if no request is registered
        val size = requests.q
        if (size <= 0) return
        // Requests are served one after another.
        val content = requests.o
        for (i in 0 until size) {
            // Each call suspends until the previous node's request finishes, so nodes are served
            // one at a time in list order.
            C.g_2.s(content[i] as BringIntoViewRequesterModifier, rect)
        }
    }
}
