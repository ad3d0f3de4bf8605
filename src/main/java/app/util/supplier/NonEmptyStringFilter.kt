/*
 * Rejects only the empty string, so a whitespace-only string such as a space passes.
 */
package app.util.supplier

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyStringFilter : Predicate<String> {
    override fun test(value: String): Boolean = value.isNotEmpty()
}
