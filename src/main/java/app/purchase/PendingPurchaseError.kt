package app.purchase

import util.PriceConverter

/**
 * The code is always "pending"; debugMessage is joined onto the fixed message text.
 */
class PendingPurchaseError(debugMessage: String) : PurchaseError(
    code = "pending",
    message = PriceConverter.joinMessage("The purchase is pending.", debugMessage, false)
)
