/*
 * Gathers the identifiers and payment values of an order into one immutable value. Only orderId,
 * provider and medium are required; the other five fields default to null. equals compares all
 * eight fields, and hashCode counts each null as 0.
 */
package app.purchase8

class CompletedOrderArguments(
    val transactionId: String? = null,
    val orderId: String,
    val provider: ProviderType,
    val medium: MediumType,
    val receipt: String? = null,
    val paymentMethodToken: String? = null,
    val paymentMethodNonce: String? = null,
    val paymentMethodCvvNonce: String? = null,
) {

    /** A store purchase: the store's purchase id, and its encoded receipt as payload. */
    constructor(
        purchaseId: String?,
        orderId: String,
        providerType: ProviderType,
        mediumType: MediumType,
        payload: String?,
    ) : this(transactionId = purchaseId, orderId = orderId, provider = providerType, medium = mediumType, receipt = payload)

    /**
     * Two instances match only if every nullable field is null on both sides or equal on both
     * sides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedOrderArguments) return false

        if (transactionId != other.transactionId) return false
        if (orderId != other.orderId) return false
        if (provider != other.provider) return false
        if (medium != other.medium) return false
        if (receipt != other.receipt) return false
        if (paymentMethodToken != other.paymentMethodToken) return false
        if (paymentMethodNonce != other.paymentMethodNonce) return false
        if (paymentMethodCvvNonce != other.paymentMethodCvvNonce) return false

        return true
    }

    override fun hashCode(): Int {
        // A null transactionId contributes 0, so the result starts at 0 before orderId is folded
        // in.
        var result = transactionId?.hashCode() ?: 0
        result = 31 * result + orderId.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + (receipt?.hashCode() ?: 0)
        result = 31 * result + (paymentMethodToken?.hashCode() ?: 0)
        result = 31 * result + (paymentMethodNonce?.hashCode() ?: 0)
        result = 31 * result + (paymentMethodCvvNonce?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including the payment token and nonces.
     */
    override fun toString(): String {
        return "CompletedOrderArguments(transactionId=$transactionId, orderId=$orderId, provider=$provider, medium=$medium, receipt=$receipt, paymentMethodToken=$paymentMethodToken, paymentMethodNonce=$paymentMethodNonce, paymentMethodCvvNonce=$paymentMethodCvvNonce)"
    }
}
