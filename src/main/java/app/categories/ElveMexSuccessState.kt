/*
 * Parcelable success state pairing a CategoriesHeader with a list of Labeled items. The parcel
 * layout is the header, then the item count, then each item, and CREATOR reads the same fields in
 * the same order.
 */
package app.categories

import app.parcel.ParcelWriter
import app.core.TaskCallbacks
import app.categories.CategoriesHeader
import app.paging.Labeled

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ElveMexSuccessState(
    val header: CategoriesHeader,
    val renderables: List<Labeled>
) : ElveMexStateBase() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The header goes first because createFromParcel reads the header before the count;
        // reordering these writes would misalign every later read.
        header.writeToParcel(dest, flags)
        // Writes the item count and returns an iterator over the items
        val iterator = ParcelWriter.writeCountAndIterate(renderables, dest)
        while (iterator.hasNext()) {
            dest.writeParcelable(iterator.next() as Parcelable, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ElveMexSuccessState> {
            override fun createFromParcel(parcel: Parcel): ElveMexSuccessState {
                // The header is read through its own CREATOR, so its field layout stays whatever
                // CategoriesHeader.writeToParcel defines.
                val header = CategoriesHeader.CREATOR.createFromParcel(parcel)
                val count = parcel.readInt()
                val list = ArrayList<Labeled>(count)
                var i = 0
                // Loops until the index returned by each call reaches the count, for example three
                // calls when the count is 3.
                while (i != count) {
                    i = TaskCallbacks.readParcelableInto(ElveMexSuccessState::class.java, parcel, list, i, 1)
                }
                return ElveMexSuccessState(
                    header = header,
                    renderables = list
                )
            }

            override fun newArray(size: Int): Array<ElveMexSuccessState?> = arrayOfNulls(size)
        }
    }

}
