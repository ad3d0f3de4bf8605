/*
 * Holds the successful Plus purchase view state, with a transanctionId string and a course id.
 * Fields are written and read in the same order.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

data class PlusSuccessViewState(val transanctionId: String, val courseId: Int) : PlusViewStateBase() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PlusSuccessViewState> = PlusSuccessViewStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order matters here: the string goes first, then the int, matching the creator.
        out.writeString(transanctionId)
        out.writeInt(courseId)
    }

    private class PlusSuccessViewStateCreator : Parcelable.Creator<PlusSuccessViewState> {
        override fun createFromParcel(parcel: Parcel): PlusSuccessViewState {
            // readString()!! throws if the parcel holds a null string at this position.
            return PlusSuccessViewState(
                transanctionId = parcel.readString()!!,
                courseId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlusSuccessViewState?> {
            return arrayOfNulls(size)
        }
    }

}
