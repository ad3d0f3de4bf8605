/*
 * Singleton Parcelable purchase state without fields: writeToParcel writes one placeholder int,
 * and CREATOR drops it and returns this same object, so identity comparisons survive unparceling.
 */
package app.purchase3

import android.os.Parcel
import android.os.Parcelable

object ShowOwnedState : PurchaseStateParcelable() {
    /** The one instance, under the name the view models read it by. */
    val instance: ShowOwnedState get() = this

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowOwnedState> = object : Parcelable.Creator<ShowOwnedState> {
        override fun createFromParcel(parcel: Parcel): ShowOwnedState {
            // Consumes the int that writeToParcel wrote, keeping the parcel position aligned.
            parcel.readInt()
            return ShowOwnedState
        }

        override fun newArray(size: Int): Array<ShowOwnedState?> {
            return arrayOfNulls(size)
        }
    }
}
