package app.wishlist2

import apierror.ErrorMapper
import remote.RemoteDataSource

class UpdateWishlistUseCase(
    val wishlistRepository: RemoteDataSource,
    val errorParser: ErrorMapper
) {
    /**
     * Carries listId together with listName and isPublic, so all three travel as one comparable
     * value.
     */
    data class Params(
        val listName: String,
        val isPublic: Boolean,
        val listId: Int
    )

}
