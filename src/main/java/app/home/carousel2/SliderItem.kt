/*
 * Defines a Parcelable slider entry made of strings, an index and two Int lists. writeToParcel and
 * ParcelCreator must keep the same layout: the id, the index, the six other strings in declared
 * order, then each list as a count followed by its ints.
 */
package app.home.carousel2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelWriter

data class SliderItem(
    val id: String = "",

    val index: Int = 0,

    val type: String = "",

    val title: String = "",

    val link: String = "",

    val thumbnail: String = "",

    val cover: String = "",

    val body: String = "",

    val otherCourses: List<Int> = emptyList(),

    val categories: List<Int> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(id)
        out.writeInt(index)
        out.writeString(type)
        out.writeString(title)
        out.writeString(link)
        out.writeString(thumbnail)
        out.writeString(cover)
        out.writeString(body)
        // createFromParcel reads a count before each list's ints, so what intIterator writes to
        // out must match that layout before this loop writes the items.
        var it: Iterator<Int> = ParcelWriter.intIterator(otherCourses, out)
        while (it.hasNext()) {
            out.writeInt(it.next())
        }
        it = ParcelWriter.intIterator(categories, out)
        while (it.hasNext()) {
            out.writeInt(it.next())
        }
    }

    class ParcelCreator : Parcelable.Creator<SliderItem> {
        /**
         * Reads fields in write order, and a null string read throws at !!. For a list, a count of
         * 2 followed by 7 and 9 gives [7, 9], and a count of 0 gives an empty list.
         */
        override fun createFromParcel(parcel: Parcel): SliderItem =
            SliderItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Int>(count).also { result -> repeat(count) { result += parcel.readInt() } }
                },
                parcel.readInt().let { count ->
                    ArrayList<Int>(count).also { result -> repeat(count) { result += parcel.readInt() } }
                }
            )

        override fun newArray(size: Int): Array<SliderItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SliderItem> = ParcelCreator()
    }
}
