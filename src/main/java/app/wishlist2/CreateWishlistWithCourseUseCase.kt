package app.wishlist2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import remote.RemoteDataSource

class CreateWishlistWithCourseUseCase(
    val wishlistRepository: RemoteDataSource,
    val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: RemoteDataSource get() = wishlistRepository
    /**
     * Params for a new list that includes one course. Visibility here is given as isPublic.
     */
    data class Params(
        val listName: String,
        val isPublic: Boolean,
        val courseId: Int
    )
}
