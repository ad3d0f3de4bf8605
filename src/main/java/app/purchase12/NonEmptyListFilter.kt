/*
 * RxJava function mapping any list to true if it has elements, else false.
 */
package app.purchase12

import io.reactivex.rxjava3.functions.Function

object NonEmptyListFilter : Function<List<*>, Boolean> {
    override fun apply(t: List<*>): Boolean {
        return t.isNotEmpty()
    }
}
