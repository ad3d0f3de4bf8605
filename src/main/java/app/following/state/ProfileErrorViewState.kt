/*
 * Error state holding one message string, which is also its whole parcel format.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable

data class ProfileErrorViewState(val errorMessage: String) : ProfileStateBase() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR = ProfileErrorViewStateCreator()
    }

    class ProfileErrorViewStateCreator : Parcelable.Creator<ProfileErrorViewState> {
        /**
         * The !! relies on writeToParcel having written the non-null errorMessage; a parcel
         * holding null there throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel) = ProfileErrorViewState(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ProfileErrorViewState>(size)
    }
}
