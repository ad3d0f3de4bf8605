package app.wishlist2

import apierror.ErrorMapper
import app.courses6.BatchSender
import remote.RemoteDataSource

/**
 * Grant access (or not) to courses in a wish list
 * */
class GrantWishlistAccessUseCase(
        val updateUserHasAccessInfo: BatchSender,
        val wishlistRepository: RemoteDataSource,
        val errorParser: ErrorMapper
) {
    /**
     * Only listId is carried. The batch sender and repository live on the use case itself.
     */
    data class Params(
            val listId: Int
    )

}
