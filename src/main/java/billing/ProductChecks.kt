package billing

/** Checks on store purchases before they are matched against the app's products. */
object ProductChecks {

    /** Whether a purchase of [productId] can be matched: it names a product. */
    fun isEligible(productId: String): Boolean = productId.isNotBlank()
}
