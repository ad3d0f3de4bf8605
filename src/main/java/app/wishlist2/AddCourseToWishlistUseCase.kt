package app.wishlist2

import apierror.ErrorMapper
import remote.RemoteDataSource

/**
 * Holds the repository and error mapper for adding one course to one list.
 */
class AddCourseToWishlistUseCase(
    val wishlistRepository: RemoteDataSource,
    val errorParser: ErrorMapper
) {
    companion object {
        /**
         * Params is not a data class, so equal ids do not make equal instances, and there is no
         * copy().
         */
        class Params(
            val listId: Int,
            val courseId: Int
        )
    }

}
