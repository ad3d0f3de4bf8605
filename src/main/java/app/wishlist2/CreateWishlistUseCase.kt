package app.wishlist2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import remote.RemoteDataSource

class CreateWishlistUseCase(
    val wishlistRepository: RemoteDataSource,
    val errorParser: ErrorMapper,
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: RemoteDataSource get() = wishlistRepository
    /**
     * Takes isPrivate, whereas the sibling Params use isPublic, so check the flag's polarity when
     * passing it through.
     */
    data class Params(
        val listName: String,
        val isPrivate: Boolean
    )
}
