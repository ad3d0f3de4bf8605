package app.mainthread

import app.util4.h_2

/**
 * Wraps the continuation so it can be posted as a Runnable. Each run passes the dispatcher and
 * Unit to u.
 */
class DispatchTask(
    val continuation: h_2<Unit>,
    val dispatcher: HandlerDispatcher
) : Runnable {
    override fun run() {
        continuation.u(dispatcher, Unit)
    }
}
