package functions

/**
 * Combines two values into one result.
 */
interface Combiner<T1, T2, R> {
    fun combine(first: T1, second: T2): R
}
