package app.wishlist2

import apierror.ErrorMapper
import domain.user.UserRepository
import remote.RemoteDataSource
import session.auth.SessionManager

class WishlistPagingUseCase(
    val wishlistRepository: RemoteDataSource,
    val userRepository: UserRepository,
    val session: SessionManager,
    val errorParser: ErrorMapper
) {
    /**
     * Carries only endCursor, a non-null String, so there is no null first-page cursor.
     */
    data class Params(
        val endCursor: String
    )

}
