package network.pause

import P3.f_2

internal object ThrowOnErrorResponse : (f_2<*>) -> Unit {
    override fun invoke(response: f_2<*>) {
        // Any response for which a() is true aborts with a message-less RuntimeException.
        if (response.a()) throw RuntimeException()
    }
}
