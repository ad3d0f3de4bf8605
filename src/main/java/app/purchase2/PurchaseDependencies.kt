package app.purchase2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.tracking.purchase.PurchaseTracker
import apierror.ErrorMapper
import data.repository.SavedItemsRepository

/**
 * Bundles the saved-items repository and purchase tracker, both public, with a private error
 * mapper and a main-thread scheduler for delivering results.
 */
class PurchaseDependencies(
    val billingRepository: SavedItemsRepository,
    private val errorParser: ErrorMapper,
    val tracker: PurchaseTracker
)
{
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
}
