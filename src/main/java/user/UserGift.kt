/*
 * Holds a gift's state and three date texts, all optional strings, and flattens them to a Parcel
 * as four strings in field order. UserGiftCreator reads them back positionally, so both sides must
 * keep that order.
 */
package user

import android.os.Parcel
import android.os.Parcelable

data class UserGift(
    val state: String? = null,
    val activationDate: String? = null,
    val expirationDate: String? = null,
    val redeemedAt: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.state)
        out.writeString(this.activationDate)
        out.writeString(this.expirationDate)
        out.writeString(this.redeemedAt)
    }

    class UserGiftCreator : Parcelable.Creator<UserGift> {
        /**
         * The arguments are positional, so the four reads fill state, activationDate,
         * expirationDate and redeemedAt in the order they were written.
         */
        override fun createFromParcel(inParcel: Parcel) =
            UserGift(
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString(),
                inParcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<UserGift>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserGift> = UserGiftCreator()
    }

}
