package app.purchase

/**
 * The error code is always "processing", and the cause is always null.
 */
class ProcessingResult(debugMessage: String) : PurchaseError("processing", "Processing the order".plusDebugMessage(debugMessage, true), null)
