/*
 * Describes the medium behind a payment method, either a PayPal e-mail or a card's type, last four
 * digits and expiry, so it can be written into and rebuilt from an Android Parcel. writeToParcel
 * and MediumCreator.createFromParcel must handle the same fields in the same order. The card type
 * travels as a presence flag followed by its enum name.
 */
package app.payment2

import android.os.Parcel
import android.os.Parcelable
import app.domain.model.CardType

data class Medium(
    val email: String? = null,
    val cardType: CardType? = null,
    val lastFourDigits: String? = null,
    val expirationMonth: String? = null,
    val expirationYear: String? = null
) : Parcelable {

    /** The kinds of payment medium, under the names the payment-method rows compare a row's medium type with. */
    object Type {
        val CREDIT_CARD = app.purchase8.MediumType.CREDIT_CARD

        /** PayPal, paid through its adaptive payments. */
        val PAYPAL_ADAPTIVE = app.purchase8.MediumType.PAYPAL
    }

    class MediumCreator : Parcelable.Creator<Medium> {
        override fun newArray(size: Int) = arrayOfNulls<Medium>(size)

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Medium(
                readString(),
                if (readInt() == 0) {
                    null
                } else {
                    // valueOf throws if the stored name matches no CardType constant.
                    CardType.valueOf(readString()!!)
                },
                readString(),
                readString(),
                readString()
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        // Example: a PayPal medium with no card type writes the email, then 0, then the three
        // remaining strings.
        when (cardType) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeString(cardType.name)
            }
        }
        out.writeString(lastFourDigits)
        out.writeString(expirationMonth)
        out.writeString(expirationYear)
    }

    companion object {
        @JvmField
        val CREATOR = MediumCreator()
    }
}
