/*
 * Holds a status bar colour string and a light-theme flag, parcelled as the string followed by the
 * flag as 1 or 0 and read back in that order.
 */
package app.discover.state

import android.os.Parcel
import android.os.Parcelable

data class DiscoverStatusBarViewState(
    val statusBarHexColor: String,
    val isLightTheme: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscoverStatusBarViewState> {
            override fun createFromParcel(parcel: Parcel): DiscoverStatusBarViewState {
                // The as String cast throws if the string slot holds null. For the flag, any
                // nonzero int reads as true.
                return DiscoverStatusBarViewState(
                    parcel.readString() as String,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DiscoverStatusBarViewState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(statusBarHexColor)
        dest.writeInt(if (isLightTheme) 1 else 0)
    }
}
