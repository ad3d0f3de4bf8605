/*
 * Parcelable item with a single title string, shown by NotFirstPaymentPlanViewHolder.
 */
package app.profile.items

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotFirstPaymentPlanPriceInfoRow(
    val titleText: String
) : Labeled, Parcelable {

    override val id: Int get() {
        return R.layout.row_subscription_price_info_second
    }

    /**
     * Hashes the fixed title string rather than titleText, so every instance reports the same
     * stable ID.
     */
    override val stableId: Int get() {
        return title.hashCode()
    }

    override val title: String get() {
        return R.layout.row_subscription_price_info_second.toString()
    }

}
