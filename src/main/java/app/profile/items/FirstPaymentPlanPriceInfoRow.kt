/*
 * Parcelable item that holds the title and subtitle shown by FirstPaymentPlanViewHolder.
 */
package app.profile.items

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class FirstPaymentPlanPriceInfoRow(
    val titleText: String,
    val subtitle: String
) : Labeled, Parcelable {

        override val id: Int get() {
            return R.layout.row_subscription_price_info
        }

        /**
         * Hashes both strings, so a changed subtitle gives a new stable ID; the title, by
         * contrast, is just the layout ID as text.
         */
        override val stableId: Int get() {
            return hashCode()
        }

        override val title: String get() {
            return R.layout.row_subscription_price_info.toString()
        }

}
