package supportevents

import app.purchase6.PurchaseHelpDoneEvent

/**
 * The purchase-help event a started help request sends (the dialog shows its progress view), under the
 * name the support callback posts it by.
 */
val TextType: PurchaseHelpDoneEvent get() = PurchaseHelpDoneEvent.instance
