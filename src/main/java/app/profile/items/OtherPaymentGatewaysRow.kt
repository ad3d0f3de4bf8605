package app.profile.items

import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.payment2.PaymentGatewayType
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtherPaymentGatewaysRow(
    val paymentGatewayType: PaymentGatewayType,
    val gatewayTitle: String,
    @DrawableRes val iconRes: Int

) : Labeled, Parcelable {

        override fun getId(): Int {
            return R.layout.row_title_payment_method
        }

        /**
         * Id follows the data-class hashCode over type, title text and icon.
         */
        override fun getStableId(): Int {
            return hashCode()
        }

        /**
         * Rows of the same gateway type share this title.
         */
        override fun getTitle(): String {
            return paymentGatewayType.name
        }

}
