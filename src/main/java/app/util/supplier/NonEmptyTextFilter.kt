/*
 * Rejects only zero-length strings; a string holding one space still passes the test.
 */
package app.util.supplier

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyTextFilter : Predicate<String> {
    override fun test(value: String): Boolean = value.isNotEmpty()
}
