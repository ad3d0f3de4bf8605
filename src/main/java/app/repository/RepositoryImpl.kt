package app.repository

import app.network.ItemFetcher
import ra.o_2
import user.User

class RepositoryImpl(
    private val remoteDataSource: ItemFetcher
) : Repository {

    override fun loadItem(itemId: Int): o_2<User> {
        // Forwards straight to the remote source, with no caching or local fallback here.
        return remoteDataSource.fetch(itemId)
    }
}
