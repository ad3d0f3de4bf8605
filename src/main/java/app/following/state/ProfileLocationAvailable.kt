/*
 * Location state carrying a CharSequence, parceled through TextUtils so the text keeps any spans
 * that TextUtils knows how to write.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class ProfileLocationAvailable(val location: CharSequence) : ProfileLocationState() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay paired with TextUtils.CHAR_SEQUENCE_CREATOR in the creator, because that
        // reader understands the format this call writes.
        TextUtils.writeToParcel(location, dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = ProfileLocationAvailableCreator()
    }

    class ProfileLocationAvailableCreator : Parcelable.Creator<ProfileLocationAvailable> {
        /**
         * Reads back exactly what TextUtils.writeToParcel wrote, giving a CharSequence that may be
         * spanned rather than a plain String.
         */
        override fun createFromParcel(source: Parcel) = ProfileLocationAvailable(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source))
        override fun newArray(size: Int) = arrayOfNulls<ProfileLocationAvailable>(size)
    }
}
