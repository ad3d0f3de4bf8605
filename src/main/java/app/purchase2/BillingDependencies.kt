package app.purchase2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import data.repository.SavedItemsRepository

/**
 * Groups the billing repository and error mapper as private properties.
 */
class BillingDependencies(
    private val billingRepository: SavedItemsRepository,
    private val errorParser: ErrorMapper
)
{
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: SavedItemsRepository get() = billingRepository
}
