package data

import io.reactivex.rxjava3.core.Single

/**
 * Converts a plain List of T into an m_2 of the same element type T.
 */
interface ListMapper<T> {
    fun fromList(list: List<T>): Single<T>
}
