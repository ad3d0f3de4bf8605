package app.profile.items

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargeWarningRow(
    val price: String,
    val usdPrice: String
) : Labeled, Parcelable {

        override fun getId(): Int {
            return R.layout.row_subscription_charge_warning
        }

        /**
         * The id follows data-class equality, so a change in either price gives a different id.
         */
        override fun getStableId(): Int {
            return hashCode()
        }

        override fun getTitle(): String {
            return R.layout.row_subscription_charge_warning.toString()
        }

}
