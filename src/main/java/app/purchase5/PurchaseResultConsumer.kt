/*
 * Routes the outcome of recovering a stored pending purchase: a recovered purchase goes on to
 * verifyPurchase, and a failure is reported through onPurchaseError with a newly built
 * UncompletedPurchaseInfo, since only the view model is at hand here.
 */
package app.purchase5

import app.content3.Result
import app.purchase.PurchaseInfo
import app.purchase.UncompletedPurchaseInfo
import io.reactivex.rxjava3.functions.Consumer

class PurchaseResultConsumer constructor(val viewModel: BasePurchaseViewModel)
    : Consumer<Result<PurchaseInfo>> {

    override fun accept(result: Result<PurchaseInfo>) {
        when (result) {
            is Result.Success -> {
                viewModel.verifyPurchase(result.value)
            }
            is Result.Failure -> {
                viewModel.onPurchaseError(
                    UncompletedPurchaseInfo(null, null, null, null, "no-defined-item-id"),
                    result.error
                )
            }
        }
    }
}
