/*
 * Contract for loading something for an integer user id, as an RxJava Single.
 */
package app.network

import io.reactivex.rxjava3.core.Single

interface ItemFetcher {
    fun fetch(userId: Int): Single<*>
}
