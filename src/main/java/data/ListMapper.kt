package data

import Da.m_2

/**
 * Converts a plain List of T into an m_2 of the same element type T.
 */
interface ListMapper<T> {
    fun fromList(list: List<T>): m_2<T>
}
