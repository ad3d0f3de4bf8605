/*
 * Bundles a RemoteDataSource, an ErrorMapper and the main-thread scheduler without defining an
 * operation; its Params pair a list id with a course id.
 */
package app.wishlist2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import remote.RemoteDataSource

class RemoveCourseFromWishlistUseCase(
    val wishlistRepository: RemoteDataSource,
    val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    data class Params(
        val listId: Int,
        val courseId: Int,
    )

}
