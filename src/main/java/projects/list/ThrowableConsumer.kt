/*
 * Consumer of Throwable whose accept does nothing; the two shared instances carry ids 0 and 1,
 * which accept never reads.
 */
package projects.list

import io.reactivex.rxjava3.functions.Consumer

class ThrowableConsumer(val id: Int) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }

    companion object {
        @JvmField
        val KIND_ZERO_INSTANCE = ThrowableConsumer(0)

        @JvmField
        val KIND_ONE_INSTANCE = ThrowableConsumer(1)
    }
}
