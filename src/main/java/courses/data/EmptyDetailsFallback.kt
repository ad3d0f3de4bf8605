/*
 * Turns any error into a successful empty map and discards the failure.
 */
package courses.data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object EmptyDetailsFallback : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return Single.just(emptyMap<Any, Any>())
    }

}
