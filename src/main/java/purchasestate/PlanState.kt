package purchasestate

import app.purchase3.PurchaseEventParcelable

/** A state of the pack purchase button, under the name the button reads it by. */
typealias PlanState = PurchaseEventParcelable
