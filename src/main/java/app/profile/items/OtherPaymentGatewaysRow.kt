/*
 * Parcelable item for one alternative payment gateway, holding its type, display title and
 * drawable icon.
 */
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

        override val id: Int get() {
            return R.layout.row_title_payment_method
        }

        override val stableId: Int get() {
            return hashCode()
        }

        /**
         * The enum name of the gateway type, so two rows of the same type share a title even
         * though stableId, a hash of all three fields, can still differ.
         */
        override val title: String get() {
            return paymentGatewayType.name
        }

}
