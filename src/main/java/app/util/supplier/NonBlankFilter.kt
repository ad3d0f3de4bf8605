package app.util.supplier

import io.reactivex.rxjava3.functions.Predicate

/**
 * Rejects only the empty string; a whitespace-only string passes.
 */
object NonBlankFilter : Predicate<String> {
    override fun test(t: String): Boolean = t.isNotEmpty()

    /** The filter itself, under the name the purchase state reads it by. */
    val instance: NonBlankFilter get() = this
}
