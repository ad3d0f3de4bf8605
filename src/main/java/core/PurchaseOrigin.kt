package core

/** Where a purchase was started from; the upsell dialog's purchases come from UPSELL. */
enum class PurchaseOrigin {
    UPSELL
}
