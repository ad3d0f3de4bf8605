/*
 * Passes any string whose length is above zero; blank text like a tab passes.
 */
package app.util.supplier

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyStringPredicate : Predicate<String> {
    override fun test(it: String): Boolean = it.isNotEmpty()
}
