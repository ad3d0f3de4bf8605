/*
 * Consumer of Throwable whose accept does nothing; its two shared instances differ only in id,
 * which accept never reads.
 */
package projects.list

import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(val id: Int) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }

    companion object {
        @JvmField
        val KIND_ZERO_INSTANCE = ErrorConsumer(0)

        @JvmField
        val KIND_ONE_INSTANCE = ErrorConsumer(1)
    }
}
