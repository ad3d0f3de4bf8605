package app.wishlist2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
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
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: RemoteDataSource get() = wishlistRepository
    /**
     * Carries only endCursor, a non-null String, so there is no null first-page cursor.
     */
    data class Params(
        val endCursor: String
    )

}
