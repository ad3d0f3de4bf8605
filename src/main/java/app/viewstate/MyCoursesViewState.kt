/*
 * Parcelable list of Labeled items, written and read the same way as DownloadSuccessViewState but
 * implementing Parcelable directly rather than extending ParcelableViewState.
 */
package app.viewstate

import app.parcelio.ParcelReader
import app.paging.Labeled
import app.parcel.ParcelWriter

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class MyCoursesViewState(
    val items: List<Labeled>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads an int count first, so whatever is written here must begin with
        // that count.
        ParcelWriter.iterateParcelables(items, parcel).forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int = 0

    class MyCoursesViewStateCreator : Parcelable.Creator<MyCoursesViewState> {
        override fun createFromParcel(parcel: Parcel): MyCoursesViewState {
            val itemsSize = parcel.readInt()
            val items = ArrayList<Labeled>(itemsSize)
            var startOfIteration: Int = 0
            // Each step reads one item into the list and returns the next index
            while (startOfIteration != itemsSize) {
                val iterationOffset: Int = 1
                startOfIteration = ParcelReader.readParcelableInto<Labeled>(MyCoursesViewState::class.java, parcel, items, startOfIteration, iterationOffset)
            }
            return MyCoursesViewState(items)
        }

        override fun newArray(size: Int): Array<MyCoursesViewState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MyCoursesViewState> = MyCoursesViewStateCreator()
    }
}
