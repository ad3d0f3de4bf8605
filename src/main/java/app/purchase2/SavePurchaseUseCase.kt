package app.purchase2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.logging2.Logger2
import app.purchase.PurchaseInfo
import data.repository.SavedItemsRepository

class SavePurchaseUseCase(
    private val errorParser: ErrorMapper,
    val repository: SavedItemsRepository,
    val logger: Logger2
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    data class Params(
        val purchaseDomain: PurchaseInfo
    )

    /** The parameters, under the name the purchase view model builds them by. */
    typealias SaveParams = Params
}
