package courses.data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Ignores its input and always wraps an empty list in Single.just.
 */
object EmptyErrorMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return Single.just(emptyList<Any>())
    }
}
