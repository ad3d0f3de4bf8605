package data

import Da.a_2
import Da.m_2

/**
 * save takes any nullable value, while get takes an Int.
 */
interface ItemAccessor<T> {
    fun save(p: Any?): a_2<T>
    fun get(p: Int): m_2<T>
}
