/*
 * Parcelable event singleton. Writing it stores one placeholder int, and reading consumes that int
 * and hands back the same object, so unparcelling never creates a new instance.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable

object SingletonParcelable : BaseParcelableEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The creator reads exactly this one int, so both sides must stay in step.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SingletonParcelable> = SingletonCreator()

    class SingletonCreator : Parcelable.Creator<SingletonParcelable> {
        override fun createFromParcel(source: Parcel): SingletonParcelable {
            // Read the dummy value
            source.readInt()
            // Return the singleton class instance
            return SingletonParcelable
        }

        override fun newArray(size: Int): Array<SingletonParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
