/*
 * Parcelable view state holding a list of Labeled items. writeToParcel writes the list size and
 * then each item as a Parcelable, so every item must implement Parcelable. The creator reads the
 * size and fills the list by calling ParcelReader.readParcelables repeatedly, feeding back the
 * index it returns.
 */
package app.viewstate2

import app.paging.Labeled
import app.parcel.ParcelWriter
import app.parcelio.ParcelReader
import android.os.Parcel
import android.os.Parcelable

class Loading(private val renderables: List<Labeled>) : ParcelableViewState() {

    fun getRenderables() = renderables

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Loading

        if (renderables != other.renderables) return false

        return true
    }

    override fun hashCode(): Int {
        return renderables.hashCode()
    }

    override fun toString(): String {
        return "Loading(renderables=$renderables)"
    }

    class LoadingViewStateCreator : Parcelable.Creator<Loading> {
        override fun createFromParcel(`in`: Parcel): Loading {
            val size = `in`.readInt()
            val renderables = ArrayList<Labeled>(size)
            var i = 0
            // The loop ends only when the returned index equals size exactly. For size 0 it reads
            // nothing and yields an empty list; for size 3 it calls the reader once per step, from
            // index 0 until the index becomes 3.
            while (i != size) {
                i = ParcelReader.readParcelables(Loading::class.java, `in`, renderables, i, 1)
            }

            return Loading(renderables)
        }

        override fun newArray(size: Int): Array<Loading?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val iterator = ParcelWriter.writeSizeAndIterator(renderables, out)
        while (iterator.hasNext()) {
            // The cast throws if any item is not Parcelable, because the reader expects each entry
            // as a parcelable.
            out.writeParcelable(iterator.next() as Parcelable, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = LoadingViewStateCreator()
    }
}
