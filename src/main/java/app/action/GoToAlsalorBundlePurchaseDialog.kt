package app.action

import app.course.model.FullBriraVio
import app.purchase.PurchaseInfo

/**
 * fullBriraVio may be null, while purchaseDomain is always present.
 */
data class GoToAlsalorBundlePurchaseDialog(val purchaseDomain: PurchaseInfo, val fullBriraVio: FullBriraVio?) : PurchaseViewState()
