/*
 * A purchase failure with the code "cancelled", its message built by PriceConverter.joinMessage.
 */
package app.purchase

import util.PriceConverter

class CancelledError(debugMessage: String) : PurchaseError(
    code = "cancelled",
    message = PriceConverter.joinMessage("Fatal error during the API action.", debugMessage, false)
)
