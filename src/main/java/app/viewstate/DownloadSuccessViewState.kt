/*
 * Parcelable view state for downloaded Labeled items; the creator reads a count and then reads
 * items one at a time through ParcelReader until that count is reached.
 */
package app.viewstate

import app.parcelio.ParcelReader
import app.paging.Labeled
import app.parcel.ParcelWriter

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class DownloadSuccessViewState(
    val downloadsContent: List<Labeled>
) : ParcelableViewState() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The creator expects a leading int count before the items, so this write path must emit
        // that count first.
        ParcelWriter.iterateParcelables(downloadsContent, parcel).forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int = 0

    class DownloadSuccessViewStateCreator : Parcelable.Creator<DownloadSuccessViewState> {
        override fun createFromParcel(parcel: Parcel): DownloadSuccessViewState {
            val itemsSize = parcel.readInt()
            val items = ArrayList<Labeled>(itemsSize)
            var startOfIteration: Int = 0
            // Each step reads one item into the list and returns the next index
            while (startOfIteration != itemsSize) {
                val iterationOffset: Int = 1
                startOfIteration = ParcelReader.readParcelableInto<Labeled>(DownloadSuccessViewState::class.java, parcel, items, startOfIteration, iterationOffset)
            }
            return DownloadSuccessViewState(items)
        }

        override fun newArray(size: Int): Array<DownloadSuccessViewState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DownloadSuccessViewState> = DownloadSuccessViewStateCreator()
    }
}
