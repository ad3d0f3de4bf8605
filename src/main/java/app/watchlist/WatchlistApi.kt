package app.watchlist

import Da.o_2

/**
 * Each call takes the item's integer id and yields a Boolean result.
 */
internal interface WatchlistApi {
    fun addToWatchlist(id: Int): o_2<Boolean>
    fun addToFavorites(id: Int): o_2<Boolean>
    fun removeFromFavorites(id: Int): o_2<Boolean>
    fun removeFromWatchlist(id: Int): o_2<Boolean>
}
