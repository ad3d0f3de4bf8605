/*
 * A stateless PlusViewState kept as one shared instance. writeToParcel writes a single int, and
 * CREATOR reads and discards it before returning the same object, so comparisons by identity still
 * hold after unparceling.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable

object PlusSingletonState: PlusViewState() {
    @JvmField
    val CREATOR: Parcelable.Creator<PlusSingletonState> = object : Parcelable.Creator<PlusSingletonState> {
        override fun createFromParcel(source: Parcel): PlusSingletonState {
            return PlusSingletonState.also {
                // Reading the int keeps the read position in step with writeToParcel.
                source.readInt()
            }
        }

        override fun newArray(size: Int): Array<PlusSingletonState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
