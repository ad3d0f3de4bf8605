/*
 * A Consumer of throwables that returns without acting, for any index. Its two shared instances
 * differ only by index.
 */
package app.topic

import io.reactivex.rxjava3.functions.Consumer

class NoOpErrorHandler(val index: Int) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        when (index) {
            0 -> return
            else -> return
        }
    }

    companion object {
        @JvmField
        val ERROR_IGNORER: NoOpErrorHandler = NoOpErrorHandler(0)
        @JvmField
        val ERROR_IGNORER_ALT: NoOpErrorHandler = NoOpErrorHandler(1)
    }
}
