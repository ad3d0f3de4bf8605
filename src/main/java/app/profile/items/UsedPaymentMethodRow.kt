/*
 * Parcelable item for one saved payment method with its selection state and an optional token and
 * nonce; by default the checkbox is visible and the state is not postponed.
 */
package app.profile.items

import android.os.Parcelable
import app.paging.Labeled
import app.payment2.Medium
import app.purchase8.MediumType
import kotlinx.parcelize.Parcelize

@Parcelize
data class UsedPaymentMethodRow(
    val medium: Medium,
    val paymentMethodId: String,
    val isChecked: Boolean,
    val token: String? = null,
    val nonce: String? = null,
    val mediumType: MediumType,
    val isCheckboxVisible: Boolean = true,
    val isPostponedState: Boolean = false
) : Labeled, Parcelable {

    override val id: Int get() {
        return R.layout.row_used_payment_method
    }

    /**
     * Hashes every field, so toggling isChecked on an otherwise equal row gives a different stable
     * ID.
     */
    override val stableId: Int get() {
        return hashCode()
    }

    /**
     * Titled by paymentMethodId, so two rows for the same method share a title.
     */
    override val title: String get() {
        return paymentMethodId
    }

}
