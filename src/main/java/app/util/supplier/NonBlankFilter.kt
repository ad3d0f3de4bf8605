package app.util.supplier

import io.reactivex.rxjava3.functions.Predicate

/**
 * Rejects only the empty string; a whitespace-only string passes.
 */
object NonBlankFilter : Predicate<String> {
    override fun test(t: String): Boolean = t.isNotEmpty()
}
