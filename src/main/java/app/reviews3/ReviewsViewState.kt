/*
 * Holds the list of Labeled rows for the reviews screen and carries it through a Parcel.
 * createFromParcel reads the count written first, presizes a list to it, and fills the list
 * through ParcelReader until the index reaches that count.
 */
package app.reviews3

import app.paging.Labeled
import app.parcelio.ParcelReader
import app.parcelwriting.ParcelWriter
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ReviewsViewState(
    val content: List<Labeled>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the list size, then each item as a parcelable
        val iterator = ParcelWriter.writeSize(content, dest)
        while (iterator.hasNext()) {
            // writeParcelable records each row's class before its contents, so rows of different
            // Labeled types can be restored from one list.
            dest.writeParcelable(iterator.next(), flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReviewsViewState> {
        override fun createFromParcel(parcel: Parcel): ReviewsViewState {
            val size = parcel.readInt()
            val list = ArrayList<Labeled>(size)
            var index = 0
            // The value readInto returns becomes the next index to fill. With a size of 0 the body
            // never runs and an empty list results.
            while (index != size) {
                index = ParcelReader.readInto(ReviewsViewState::class.java, parcel, list, index, 1)
            }
            return ReviewsViewState(list)
        }

        override fun newArray(size: Int) = arrayOfNulls<ReviewsViewState>(size)
    }
}
