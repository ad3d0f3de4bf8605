/*
 * Wraps the wallet screen's list of Labeled items as a value: equality, hash and string all come
 * from that list alone.
 */
package plus.wallet

import app.paging.Labeled

class PlusWalletViewState(
    val content: List<Labeled?>
) {
    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlusWalletViewState) {
            return false
        }
        if (content != other.content) {
            return false
        }
        return true
    }

    override fun toString(): String = "PlusWalletViewState(content=$content)"
}
