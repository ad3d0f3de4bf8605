package data

import Da.a_2

/**
 * This is a single-method contract: store accepts any nullable value and returns an a_2 of T.
 */
interface Store<T> {
    fun store(p: Any?): a_2<T>
}
