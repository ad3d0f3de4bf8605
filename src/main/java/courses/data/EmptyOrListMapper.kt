/*
 * Mode 0 replaces any input with a Single of an empty list, and other modes cast the input to a
 * List for flatMapIterable.
 */
package courses.data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class EmptyOrListMapper(
    val mode: Int
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (mode) {
            0 -> Single.just(emptyList<Any>())
            else -> t as List<*>
        }
    }

    companion object {
        val EMPTY_ON_ERROR = EmptyOrListMapper(0)
        val AS_ITERABLE = EmptyOrListMapper(1)
    }
}
