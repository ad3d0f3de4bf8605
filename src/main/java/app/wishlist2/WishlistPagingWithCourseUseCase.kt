/*
 * Bundles a remote data source, user repository, session manager, error mapper and main-thread
 * scheduler, but defines no operation. WishlistPagingWithCourseMapper reads its
 * wishlistRepository, and Params carries an end cursor and an included course id.
 */
package app.wishlist2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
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
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
    data class Params(
        val endCursor: String,
        val courseIdIncluded: Int
    )

}
