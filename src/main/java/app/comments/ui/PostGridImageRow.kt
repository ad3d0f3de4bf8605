/*
 * Paging row that holds one image url. Its title and stableId both come from the url, and it
 * parcels as that single string.
 */
package app.comments.ui

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class PostGridImageRow(val imageUrl: String) : Labeled, Parcelable {
    override val title: String
        get() = imageUrl
    override val layoutId: Int
        get() = 2131558782
    /**
     * Two rows with the same url have the same stableId.
     */
    override val stableId: Int
        get() = imageUrl.hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<PostGridImageRow> {
        override fun createFromParcel(parcel: Parcel): app.comments.ui.PostGridImageRow {
            // The !! makes a null string in the parcel throw.
            return app.comments.ui.PostGridImageRow(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<app.comments.ui.PostGridImageRow?> {
            return arrayOfNulls(size)
        }
    }
}
