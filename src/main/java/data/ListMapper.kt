package data

import io.reactivex.rxjava3.core.Single

/**
 * Reads the stored entries that match a list of T.
 */
interface ListMapper<T> {
    fun fromList(list: MutableList<T>?): Single<*>
}
