/*
 * Pairs a tier id with an order id as an immutable value with structural equality, so two
 * instances built from the same pair compare equal and hash alike.
 */
package app.purchase8

class OpenTransaction(val tierId: String, val orderId: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenTransaction) return false

        if (tierId != other.tierId) return false
        if (orderId != other.orderId) return false

        return true
    }

    /**
     * Hashes 1 and 2 for tierId and orderId give 31*1+2=33.
     */
    override fun hashCode(): Int {
        var result = tierId.hashCode()
        result = 31 * result + orderId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenTransaction(tierId=$tierId, orderId=$orderId)"
    }
}
