package app.wishlist2

import apierror.ErrorMapper
import domain.user.UserRepository
import remote.RemoteDataSource
import session.auth.SessionManager

class WishlistPagingWithCourseUseCase(
    val wishlistRepository: RemoteDataSource,
    val userRepository: UserRepository,
    val session: SessionManager,
    val errorParser: ErrorMapper
) {
    /**
     * Same as WishlistPagingUseCase.Params plus courseIdIncluded, which is forwarded to fetchPage.
     */
    data class Params(
        val endCursor: String,
        val courseIdIncluded: Int
    )

}
