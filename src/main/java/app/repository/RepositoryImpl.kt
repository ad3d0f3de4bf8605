/*
 * Implements Repository by handing the id to an ItemFetcher and casting its result to
 * Single<User>.
 */
package app.repository

import app.network.ItemFetcher
import io.reactivex.rxjava3.core.Single
import user.User

@Suppress("UNCHECKED_CAST")
class RepositoryImpl(
    private val remoteDataSource: ItemFetcher
) : Repository {

    override fun loadItem(itemId: Int): Single<User> {
        return remoteDataSource.fetch(itemId) as Single<User>
    }
}
