/*
 * Lets a string through only when it holds some non-whitespace character.
 */
package course.listing

import io.reactivex.rxjava3.functions.Predicate

internal object NotBlankPredicate : Predicate<String> {

    override fun test(s: String) = !s.isBlank()
}
