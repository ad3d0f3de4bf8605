package app.wishlist2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.courses6.BatchSender
import remote.RemoteDataSource

/**
 * Grant access (or not) to courses in a wish list
 * */
class GrantWishlistAccessUseCase(
        val updateUserHasAccessInfo: BatchSender,
        val wishlistRepository: RemoteDataSource,
        val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /**
     * Only listId is carried. The batch sender and repository live on the use case itself.
     */
    data class Params(
            val listId: Int
    )

}
