package app.purchase.validation

import app.purchase.PurchaseInfo
import app.purchase.UncompletedPurchaseInfo
import data.repository.SavedItemsRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * Tells whether a store purchase of a course is still waiting for the backend to validate it: the
 * purchases kept until validation are searched for the course.
 */
class IsPurchasePendingValidation(savedItems: SavedItemsRepository) {
    val purchaseRepository = PendingPurchases(savedItems)

    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    data class Params(val courseId: Int)

    /** The purchases kept until the backend has validated them. */
    class PendingPurchases(private val savedItems: SavedItemsRepository) {

        /** Purchases whose store data is not complete yet are left out unless [includeUncompleted]. */
        fun getPurchases(includeUncompleted: Boolean): Single<List<PurchaseInfo>> =
            savedItems.getAllItems().map { purchases ->
                purchases.filter { includeUncompleted || it !is UncompletedPurchaseInfo }
            }
    }
}
