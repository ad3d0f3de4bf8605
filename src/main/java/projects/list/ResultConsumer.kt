/*
 * Consumer of Result values whose accept does nothing; two shared instances are built with ids 0
 * and 1, and accept never reads the id.
 */
package projects.list

import app.content3.Result
import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer(val id: Int) : Consumer<Result<*>> {
    override fun accept(it: Result<*>) {
    }

    companion object {
        @JvmField
        val KIND_ZERO_INSTANCE = ResultConsumer(0)

        @JvmField
        val KIND_ONE_INSTANCE = ResultConsumer(1)
    }
}
