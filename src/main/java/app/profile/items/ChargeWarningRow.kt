/*
 * Parcelable list item that carries the two price strings ChargeWarningViewHolder formats into its
 * message.
 */
package app.profile.items

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargeWarningRow(
    val price: String,
    val usdPrice: String
) : Labeled, Parcelable {

        override val id: Int get() {
            return R.layout.row_subscription_charge_warning
        }

        /**
         * Data-class hashCode over price and usdPrice, so rows with equal prices share a stable
         * ID.
         */
        override val stableId: Int get() {
            return hashCode()
        }

        override val title: String get() {
            return R.layout.row_subscription_charge_warning.toString()
        }

}
