package app.purchase2

import apierror.ErrorMapper
import app.logging2.Logger2
import app.purchase.PurchaseInfo
import app.purchase.usecase.UseCaseFactory
import app.util.supplier.UserPlusRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

class VerifyPurchaseUseCase(
    val getUser: UserPlusRepository,
    val verificationStrategyFactory: UseCaseFactory,
    private val errorParser: ErrorMapper,
    val logger: Logger2
) {

    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    data class Params(
        val purchaseDomain: PurchaseInfo
    )

    /** The parameters, under the name the purchase view model builds them by. */
    typealias VerifyParams = Params
}
