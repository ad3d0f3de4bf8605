/*
 * Holds a list of Labeled rows and a loaded flag, and parcels them as the row count, then each row
 * through writeParcelable, then the flag as 1 or 0. Reading follows the same order. The rows come
 * back as generic Parcelables and are cast to Labeled.
 */
package app.discover.state

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class DiscoverModuleState(
    val renderables: List<Labeled>,
    val fullDiscoverLoaded: Boolean
) : Parcelable {
    /** The rows and the loaded flag, under the names the discover screen reads them by. */
    val items: List<Labeled> get() = renderables
    /**
     * Same value as fullDiscoverLoaded under a second name; neither alias is written to the
     * parcel.
     */
    val extra: Boolean get() = fullDiscoverLoaded
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscoverModuleState> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): DiscoverModuleState {
                val size = parcel.readInt()
                // Rows are collected as Any? and read with this class's loader, which must be able
                // to load every row class.
                val renderables = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    renderables.add(parcel.readParcelable<Parcelable>(DiscoverModuleState::class.java.classLoader))
                }
                // The cast to List<Labeled> is unchecked, so a non-Labeled row fails only when an
                // element is used later, not here.
                return DiscoverModuleState(
                    renderables as List<Labeled>,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DiscoverModuleState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(renderables.size)
        for (renderable in renderables) {
            // Each Labeled row is cast to Parcelable, so a row that is not Parcelable throws
            // ClassCastException while the state is being saved.
            dest.writeParcelable(renderable as Parcelable, flags)
        }
        dest.writeInt(if (fullDiscoverLoaded) 1 else 0)
    }
}
