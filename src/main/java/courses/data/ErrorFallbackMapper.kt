/*
 * Replaces any input with a Single of an empty list, so a failure passed to onErrorResumeNext
 * becomes a successful empty result.
 */
package courses.data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ErrorFallbackMapper(
    val mode: Int
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return Single.just(emptyList<Any>())
    }

    companion object {
        val ERROR_TO_EMPTY = ErrorFallbackMapper(0)
        val ERROR_TO_EMPTY_ALT = ErrorFallbackMapper(1)
    }
}
