package app.purchase

import util.PriceConverter

/**
 * The error code is always "processing"; debugMessage is joined onto the fixed message text.
 */
class ProcessingResult(debugMessage: String) : PurchaseError("processing", PriceConverter.joinMessage("Processing the order", debugMessage, true))
