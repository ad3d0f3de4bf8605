/*
 * Parcelable list state whose equality and hashCode depend only on its rows. The rows are stored
 * as a count followed by each row, and the creator reads the count and then exactly that many
 * rows.
 */
package app.downloads.viewstate

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

class PeldeRoSuccessViewState(val downloadsContent: List<Labeled>) : BaseListViewState() {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeldeRoSuccessViewState) return false

        if (downloadsContent != other.downloadsContent) return false

        return true
    }

    override fun hashCode(): Int {
        return downloadsContent.hashCode()
    }

    override fun toString(): String {
        return "PeldeRoSuccessViewState(downloadsContent=$downloadsContent)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first, because createFromParcel needs it to know how many rows to
        // read.
        parcel.writeInt(downloadsContent.size)
        for (renderable in downloadsContent) {
            parcel.writeParcelable(renderable, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PeldeRoSuccessViewStateCreator()
    }

    class PeldeRoSuccessViewStateCreator : Parcelable.Creator<PeldeRoSuccessViewState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PeldeRoSuccessViewState {
            // The list capacity is preset to the count. A count of 0 leaves the loop at once and
            // gives an empty list.
            val renderablesCount = parcel.readInt()
            val renderables = ArrayList<Labeled?>(renderablesCount)
            var read = 0
        // With a count of 3, the loop reads three rows and stops when read reaches 3.
        loop@ while (true) {
            when (read) {
                renderablesCount -> break@loop
                else -> {
                    val renderable: Labeled? = parcel.readParcelable(PeldeRoSuccessViewState::class.java.classLoader)
                    renderables.add(renderable)
                    read++
                }
            }
        }

            return PeldeRoSuccessViewState(renderables as List<Labeled>)
        }

        override fun newArray(size: Int): Array<PeldeRoSuccessViewState?> = arrayOfNulls(size)
    }
}
