/*
 * Implements WatchlistApi with Apollo mutations. Each method turns the id into a string and builds
 * a mutation with a true or false flag. It passes the mutation to mapPagingData with a lambda that
 * yields true when the response has no errors.
 */
package app.watchlist

import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import app.completion.MarkTaskAsFinishedMutation
import app.completion.MarkUnitAsFinishedMutation
import mapping.mapPagingData

internal class WatchlistApiImpl(private val apolloClient: ApolloClient) : WatchlistApi {
    override fun addToWatchlist(id: Int): Single<Boolean> {
        // Adding to and removing from the watchlist both use MarkUnitAsFinishedMutation and differ
        // only in the flag.
        val mutation = MarkUnitAsFinishedMutation(id.toString(), true)
        return apolloClient.mapPagingData(mutation) { !it.hasErrors() }
    }

    override fun addToFavorites(id: Int): Single<Boolean> {
        // The favorites calls use MarkTaskAsFinishedMutation instead: true to add, false to
        // remove.
        val mutation = MarkTaskAsFinishedMutation(id.toString(), true)
        return apolloClient.mapPagingData(mutation) { !it.hasErrors() }
    }

    override fun removeFromFavorites(id: Int): Single<Boolean> {
        val mutation = MarkTaskAsFinishedMutation(id.toString(), false)
        return apolloClient.mapPagingData(mutation) { !it.hasErrors() }
    }

    override fun removeFromWatchlist(id: Int): Single<Boolean> {
        val mutation = MarkUnitAsFinishedMutation(id.toString(), false)
        return apolloClient.mapPagingData(mutation) { !it.hasErrors() }
    }
}
