package app.wishlist2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import remote.RemoteDataSource

class UpdateWishlistUseCase(
    val wishlistRepository: RemoteDataSource,
    val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: RemoteDataSource get() = wishlistRepository
    /**
     * Carries listId together with listName and isPublic, so all three travel as one comparable
     * value.
     */
    data class Params(
        val listName: String,
        val isPublic: Boolean,
        val listId: Int
    )

}
