/*
 * The contract for purchase use cases: execute completes a PurchaseInfo and emits the result.
 */
package purchase

import app.purchase.PurchaseInfo
import io.reactivex.rxjava3.core.Single

interface PurchaseUseCase {

    fun execute(purchaseInfo: PurchaseInfo): Single<PurchaseInfo>
}
