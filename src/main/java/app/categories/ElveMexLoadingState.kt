/*
 * Parcelable loading state holding a list of Labeled items. writeToParcel writes the item count
 * and then each item as a Parcelable. CREATOR reads the count, fills a list item by item, and
 * wraps it in a new state.
 */
package app.categories

import app.parcel.ParcelWriter
import app.core.TaskCallbacks
import app.course.item.CarouselViewRow
import app.paging.Labeled

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * With no argument, the list holds the single CarouselViewRow.EMPTY item rather than being empty.
 */
data class ElveMexLoadingState(
    val renderables: List<Labeled> = listOf(CarouselViewRow.EMPTY)
) : ElveMexStateBase() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the item count and returns an iterator over the items
        val iterator = ParcelWriter.writeCountAndIterate(renderables, dest)
        while (iterator.hasNext()) {
            // Every item must be Parcelable; a Labeled item that is not makes this cast throw
            // ClassCastException.
            dest.writeParcelable(iterator.next() as Parcelable, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ElveMexLoadingState> {
            override fun createFromParcel(parcel: Parcel): ElveMexLoadingState {
                val count = parcel.readInt()
                val list = ArrayList<Labeled>(count)
                var i = 0
                // Each call reads into the list and returns the next index; reading stops once
                // that index equals the count written first.
                while (i != count) {
                    i = TaskCallbacks.readParcelableInto(ElveMexLoadingState::class.java, parcel, list, i, 1)
                }
                return ElveMexLoadingState(list)
            }

            override fun newArray(size: Int): Array<ElveMexLoadingState?> = arrayOfNulls(size)
        }
    }
}
