/*
 * RxJava predicate passing any string with at least one character, even whitespace.
 */
package app.util.supplier

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyFilter : Predicate<String> {
    override fun test(value: String): Boolean = value.isNotEmpty()
}
