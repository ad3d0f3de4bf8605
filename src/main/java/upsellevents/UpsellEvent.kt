package upsellevents

/** How a purchase started from the upsell dialog went. */
sealed class UpsellEvent

/** The billing connection failed: the purchase is tried again. */
object RetryPurchase : UpsellEvent()

/** The product [productId] was bought. */
data class Purchased(val productId: String) : UpsellEvent()

/** The store cannot sell the product [productId] on this device. */
data class PurchaseUnsupported(val productId: String) : UpsellEvent()

/** The purchase of [productId] was broken off before it finished. */
data class PurchaseInterrupted(val productId: String) : UpsellEvent()

/** The user owns the product already. */
object AlreadyOwned : UpsellEvent()

/** The user cancelled the purchase. */
object PurchaseCancelled : UpsellEvent()
