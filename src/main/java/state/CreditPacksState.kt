package state

/** Credit packs loaded, as the rows to show, under the name the credit packs sheet uses. */
typealias CreditPacksLoaded = app.billing.ContentSuccess

/** Credit packs being loaded, under the name the credit packs sheet uses. */
typealias CreditPacksLoading = app.billing.ContentLoading
