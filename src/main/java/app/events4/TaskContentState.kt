/*
 * Holds a list of Labeled items and parcels it as a count followed by each item as a nested
 * Parcelable. CREATOR reads that many items back into an ArrayList using this class's class
 * loader.
 */
package app.events4

import android.os.Parcel
import android.os.Parcelable

import app.paging.Labeled
import java.util.ArrayList

data class TaskContentState(
    val renderables: List<Labeled> = ArrayList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, i: Int) {
        // An empty list writes only 0, so the reader's loop then runs zero times.
        parcel.writeInt(renderables.size)
        renderables.forEach {
            parcel.writeParcelable(it, i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskContentState> {
        override fun createFromParcel(parcel: Parcel): TaskContentState {
            val size = parcel.readInt()
            val renderables = ArrayList<Labeled>(size)
            var i = 0
            // Runs exactly size times; each read must match one writeParcelable call above.
            while (i != size) {
                renderables.add(
                    parcel.readParcelable<Labeled>(TaskContentState::class.java.classLoader) as Labeled
                )
                i++
            }
            return TaskContentState(
                renderables = renderables
            )
        }

        override fun newArray(size: Int): Array<TaskContentState?> {
            return arrayOfNulls(size)
        }
    }
}
