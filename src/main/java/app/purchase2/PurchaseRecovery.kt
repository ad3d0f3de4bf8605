package app.purchase2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.logging2.Logger2
import data.repository.SavedItemsRepository

class PurchaseRecovery(
    private val errorParser: ErrorMapper,
    val repository: SavedItemsRepository,
    val logger: Logger2
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    /**
     * Inputs shared by the recovery mappers and consumers; transactionId is also their log key.
     */
    data class Params(
        val tierId: String,
        val purchaseToken: String,
        val transactionId: String,
        val timestamp: Int
    ) {
        /** The purchase token, under the name the purchase view model reads it by. */
        val transactionToken: String get() = purchaseToken
    }

    /** The parameters, under the name the purchase view model builds them by. */
    typealias RecoverParams = Params
}
