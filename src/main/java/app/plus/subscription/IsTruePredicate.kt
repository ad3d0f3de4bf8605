/*
 * Lets through only true values, so a stream filtered by it drops every false.
 */
package app.plus.subscription

import io.reactivex.rxjava3.functions.Predicate

object IsTruePredicate : Predicate<Boolean> {

    override fun test(t: Boolean): Boolean {
        return if (t) {
            true
        } else {
            false
        }
    }
}
