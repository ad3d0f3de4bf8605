package app.wishlist2

import apierror.ErrorMapper
import remote.RemoteDataSource

class DeleteWishlistUseCase(
    val wishlistRepository: RemoteDataSource,
    val errorParser: ErrorMapper
) {
    /**
     * Carries only listId, so two Params with the same id are equal.
     */
    data class Params(
        val listId: Int
    )
}
