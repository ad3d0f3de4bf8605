/*
 * Holds Int-keyed, nullable Float progress values and flattens them into a Parcel as a count and
 * then key, null marker and optional float per entry. CREATOR reads the same sequence into a
 * LinkedHashMap, keeping entry order.
 */
package app.events4

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

data class ResourceContentViewState(
    val progressMap: Map<Int, Float?>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Worked example: {3: 0.5, 7: null} writes 2, then 3, 1, 0.5, then 7, 0.
        parcel.writeInt(progressMap.size)
        progressMap.forEach {
            parcel.writeInt(it.key)
            // A 0/1 marker precedes each value to encode null
            val value = it.value
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceContentViewState> {
        override fun createFromParcel(parcel: Parcel): ResourceContentViewState {
            val keysSize = parcel.readInt()
            val mapBuilder = LinkedHashMap<Int, Float?>(keysSize)
            repeat(keysSize) {
                // The key is read first, then the marker, then the float, matching write order.
                mapBuilder[parcel.readInt()] = if (parcel.readInt() == 0) null else parcel.readFloat()
            }
            return ResourceContentViewState(mapBuilder)
        }

        override fun newArray(size: Int): Array<ResourceContentViewState?> {
            return arrayOfNulls(size)
        }
    }
}
