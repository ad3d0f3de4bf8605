package app.purchase.validation

import app.content3.Result
import app.purchase.PurchaseInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * True when one of the pending purchases is of the course in [params].
 */
class PendingValidationCheck(
    private val validation: IsPurchasePendingValidation,
    private val params: IsPurchasePendingValidation.Params
) : Function<List<PurchaseInfo>, SingleSource<Result<Boolean>>> {

    override fun apply(purchases: List<PurchaseInfo>): SingleSource<Result<Boolean>> =
        Single.just(Result.Success(purchases.any { it.itemId == params.courseId.toString() }))
}
