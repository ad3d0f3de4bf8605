package app.search.filter

import P.A_2
import P.x_2

/**
 * Adapts a predicate to a function; each call wraps value and predicate in a new x_2.
 */
class PredicateWrapper(val predicate: (A_2) -> Boolean) : (A_2) -> x_2 {
    override fun invoke(value: A_2) = x_2(value, predicate)
}
