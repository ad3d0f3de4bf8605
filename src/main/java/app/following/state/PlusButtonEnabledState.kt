/*
 * A PlusViewState carrying a single int count. It is parceled as exactly one int, which CREATOR
 * reads back into the constructor. For example, a count of 3 writes the int 3 and is restored as
 * PlusButtonEnabledState(3).
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable

data class PlusButtonEnabledState(
    val pendingCreditsCount: Int
): PlusViewState(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlusButtonEnabledState> = object : Parcelable.Creator<PlusButtonEnabledState> {
            override fun createFromParcel(source: Parcel): PlusButtonEnabledState {
                // This is the only value in the parcel, and it must match the single writeInt in
                // writeToParcel.
                return PlusButtonEnabledState(
                    pendingCreditsCount = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<PlusButtonEnabledState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pendingCreditsCount)
    }
}
