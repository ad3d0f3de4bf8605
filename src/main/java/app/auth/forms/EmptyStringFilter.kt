/*
 * Rx function that yields true only for a zero-length string.
 */
package app.auth.forms

import io.reactivex.rxjava3.functions.Function

object EmptyStringFilter : Function<String, Boolean> {

    override fun apply(t: String): Boolean = t.isEmpty()
}
