package purchase

import app.purchase.PurchaseInfo
import ra.o_2

/**
 * Each implementation casts purchaseInfo to its own subtype, so callers must pick the matching
 * one.
 */
interface PurchaseUseCase {

    fun execute(purchaseInfo: PurchaseInfo): o_2<PurchaseInfo>
}
