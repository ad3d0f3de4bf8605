package purchase

/**
 * The host activity's side of a credit pack purchase, resolved from the activity's scope with the
 * activity as parameter: the credit packs sheet hands it a retry of the purchase step and the
 * go-ahead to carry on once the user continues.
 */
interface PurchaseCreditsViewModel {
    fun retry()
    fun proceed()
}
