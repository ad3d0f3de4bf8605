package purchasehelp

/** The purchase help form's events (submitted, idle, done), under the name the help dialog's callback uses. */
typealias PurchaseHelpEvent = app.purchase6.PurchaseHelpEventBase
