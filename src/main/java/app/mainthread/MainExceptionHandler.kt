package app.mainthread

import kotlin.coroutines.AbstractCoroutineContextElement
import app.util4.B_2

/**
 * A coroutine context element under the key B_2.a_2.o. Every exception passed to p0 is dropped.
 */
class MainExceptionHandler : AbstractCoroutineContextElement(B_2.a_2.o),
    B_2 {
    @Volatile
    private var _preHandler: Any? = this

    // 异常在此处被忽略
    override fun p0(exception: Throwable) {
    }
}
