/*
 * Passes strings with any non-whitespace character; empty or whitespace-only strings fail.
 */
package app.session.reset

import functions.Condition

object NotBlankPredicate : Condition<String> {
    override fun test(t: String): Boolean {
        return !t.isBlank()
    }
}
