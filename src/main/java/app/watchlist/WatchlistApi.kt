/*
 * Declares four watchlist and favorites calls, each taking an integer id and returning a Single of
 * Boolean.
 */
package app.watchlist

import io.reactivex.rxjava3.core.Single

internal interface WatchlistApi {
    fun addToWatchlist(id: Int): Single<Boolean>
    fun addToFavorites(id: Int): Single<Boolean>
    fun removeFromFavorites(id: Int): Single<Boolean>
    fun removeFromWatchlist(id: Int): Single<Boolean>
}
