package app.purchase8

/** Who takes the payment of an order: Braintree, or the app store (sent as "android"). */
enum class ProviderType {
    BRAINTREE,
    GOOGLE_PAY;

    companion object {
        /** The app store provider, reported to the backend as "android". */
        val ANDROID: ProviderType get() = GOOGLE_PAY
    }
}
