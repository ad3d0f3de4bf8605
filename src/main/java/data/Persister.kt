package data

import Da.a_2

/**
 * This is a single-method contract: persist accepts any nullable value and returns an a_2 of T.
 */
interface Persister<T> {
    fun persist(p: Any?): a_2<T>
}
