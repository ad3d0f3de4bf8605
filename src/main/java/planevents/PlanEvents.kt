package planevents

/** The pack's order was placed and the purchase can start, under the name the plan callbacks give it. */
typealias PurchaseReady = app.purchase3.PurchaseAlsalorPackCanStartEvent

/** The pack's order failed, under the name the plan callbacks give it. */
typealias PurchaseFailed = app.purchase3.AlsalorPackEventDismissed
