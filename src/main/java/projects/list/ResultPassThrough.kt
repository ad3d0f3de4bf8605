/*
 * Acts as both an identity function on any Single, which it returns unchanged, and a consumer of
 * Result values that does nothing. It has two shared instances with the same behaviour.
 */
package projects.list

import app.content3.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class ResultPassThrough : Function<Single<*>, Single<*>>,
    Consumer<Result<*>> {

    override fun apply(it: Single<*>): Single<*> = it

    override fun accept(it: Result<*>) {
    }

    companion object {
        @JvmField
        val INSTANCE = ResultPassThrough()

        @JvmField
        val ALTERNATE_INSTANCE = ResultPassThrough()
    }
}
