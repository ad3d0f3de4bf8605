package functions

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Combines two values into one result; as a BiFunction it can zip two streams.
 */
interface Combiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    fun combine(first: T1, second: T2): R

    override fun apply(first: T1, second: T2): R = combine(first, second)
}
