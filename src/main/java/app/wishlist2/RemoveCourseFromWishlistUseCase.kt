package app.wishlist2

import apierror.ErrorMapper
import remote.RemoteDataSource

class RemoveCourseFromWishlistUseCase(
    val wishlistRepository: RemoteDataSource,
    val errorParser: ErrorMapper
) {
    /**
     * Both ids are plain Ints, and data class equality compares them both.
     */
    data class Params(
        val listId: Int,
        val courseId: Int,
    )

}
