package app.wishlist2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import remote.RemoteDataSource

/**
 * Holds the repository and error mapper for adding one course to one list.
 */
class AddCourseToWishlistUseCase(
    val wishlistRepository: RemoteDataSource,
    val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: RemoteDataSource get() = wishlistRepository
    /** What one call adds, under the name the wishlist screen builds it by: a course and the list it goes into. */
    sealed class Params {
        class AddCourse(val courseId: Int, val wishlistId: Int) : Params()
    }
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
