/*
 * Maps every string to true, ignoring its content, for use in RxJava chains.
 */
package app.util.supplier

import io.reactivex.rxjava3.functions.Function

object AlwaysTrueMapper : Function<String, Any> {
    override fun apply(value: String): Any = true
}
