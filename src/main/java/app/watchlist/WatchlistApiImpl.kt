package app.watchlist

import Da.o_2
import O3.b_2
import app.completion.MarkTaskAsFinishedMutation
import app.completion.MarkUnitAsFinishedMutation
import mapping.mapPagingData

internal class WatchlistApiImpl(private val apolloClient: b_2) : WatchlistApi {
    /**
     * The id is sent as its decimal string, e.g. 42 becomes "42". The flag is true here and false
     * in the matching remove method.
     */
    override fun addToWatchlist(id: Int): o_2<Boolean> {
        val mutation = MarkUnitAsFinishedMutation(id.toString(), true)
        // The Boolean returned is the negation of the response's a(), not a() itself.
        return apolloClient.mapPagingData(mutation) { !it.a() }
    }

    override fun addToFavorites(id: Int): o_2<Boolean> {
        val mutation = MarkTaskAsFinishedMutation(id.toString(), true)
        return apolloClient.mapPagingData(mutation) { !it.a() }
    }

    override fun removeFromFavorites(id: Int): o_2<Boolean> {
        val mutation = MarkTaskAsFinishedMutation(id.toString(), false)
        return apolloClient.mapPagingData(mutation) { !it.a() }
    }

    override fun removeFromWatchlist(id: Int): o_2<Boolean> {
        val mutation = MarkUnitAsFinishedMutation(id.toString(), false)
        return apolloClient.mapPagingData(mutation) { !it.a() }
    }
}
