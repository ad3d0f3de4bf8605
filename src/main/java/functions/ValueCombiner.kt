package functions

import io.reactivex.rxjava3.functions.BiFunction

/** Combines two values, either of which may be null, into one result; as a BiFunction it can zip two streams. */
interface ValueCombiner<T1, T2, R> : BiFunction<T1, T2, R> {
    fun combine(first: T1, second: T2): R

    override fun apply(first: T1, second: T2): R = combine(first, second)
}
