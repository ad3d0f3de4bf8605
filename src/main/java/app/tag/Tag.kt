/*
 * A Parcelable tag holding a string resource id, its format arguments and a TagType.
 */
package app.tag

import android.os.Parcel
import android.os.Parcelable

data class Tag(
    val textRes: Int,
    val textFormatArg: List<String> = emptyList(),
    val tagType: TagType
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(textRes)
        out.writeStringList(textFormatArg)
        // The enum is written by name, and valueOf throws on an unknown name when it is read back.
        out.writeString(tagType.name)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag =
            Tag(parcel.readInt(), parcel.createStringArrayList()!!, TagType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = Creator()
    }
}
