package app.wishlist2

import apierror.ErrorMapper
import remote.RemoteDataSource

class CreateWishlistUseCase(
    val wishlistRepository: RemoteDataSource,
    val errorParser: ErrorMapper,
) {
    /**
     * Takes isPrivate, whereas the sibling Params use isPublic, so check the flag's polarity when
     * passing it through.
     */
    data class Params(
        val listName: String,
        val isPrivate: Boolean
    )
}
