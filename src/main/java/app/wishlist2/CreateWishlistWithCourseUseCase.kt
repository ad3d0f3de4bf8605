package app.wishlist2

import apierror.ErrorMapper
import remote.RemoteDataSource

class CreateWishlistWithCourseUseCase(
    val wishlistRepository: RemoteDataSource,
    val errorParser: ErrorMapper
) {
    /**
     * Params for a new list that includes one course. Visibility here is given as isPublic.
     */
    data class Params(
        val listName: String,
        val isPublic: Boolean,
        val courseId: Int
    )
}
