package app.mainthread

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A coroutine context element under the key CoroutineExceptionHandler.Key. Every exception passed to handleException is dropped.
 */
class MainExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    @Volatile
    private var _preHandler: Any? = this

    // 异常在此处被忽略
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
