/*
 * Maps every throwable, whatever its kind, to the value false.
 */
package downloads2

import io.reactivex.rxjava3.functions.Function

object ErrorToFalseMapper : Function<Throwable, Any> {
    override fun apply(thr: Throwable): Any = false
}
