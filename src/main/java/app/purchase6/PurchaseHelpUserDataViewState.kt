/*
 * Purchase-help user data view state with an email and a user name. It implements Parcelable
 * directly instead of through a shared base.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

data class PurchaseHelpUserDataViewState(val email: String, val userName: String) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PurchaseHelpUserDataViewState> = PurchaseHelpUserDataViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Email is written before userName, so the creator must read them in that order.
        out.writeString(email)
        out.writeString(userName)
    }

    private class PurchaseHelpUserDataViewStateCreator : Parcelable.Creator<PurchaseHelpUserDataViewState> {
        override fun createFromParcel(parcel: Parcel): PurchaseHelpUserDataViewState {
            // Each readString()!! throws if it finds a null string, because both properties are
            // non-null.
            return PurchaseHelpUserDataViewState(
                email = parcel.readString()!!,
                userName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PurchaseHelpUserDataViewState?> {
            return arrayOfNulls(size)
        }
    }
}
