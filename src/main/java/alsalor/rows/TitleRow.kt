/*
 * Builds a list row holding a single title string. Equality, hashCode and stableHash all come from
 * the title, so two rows with the same text count as the same row. The row is parcelled as one
 * string and read back by TitleRowCreator.
 */
package alsalor.rows

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

class TitleRow(override val title: String) : Labeled, Parcelable {

    override fun layoutId(): Int = 2131558832

    override fun typeKey(): String = "DEFAULT"

    override fun stableHash() = title.hashCode()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleRow)
            return false
        if (title != other.title)
            return false
        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "AlsalorBundleTitleRow(title=$title)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TitleRow> = TitleRowCreator()
    }
}

class TitleRowCreator : Parcelable.Creator<TitleRow> {

    override fun createFromParcel(source: Parcel) = with(source) {
        // The !! holds because writeToParcel always writes the non-null title.
        TitleRow(readString()!!)
    }

    override fun newArray(size: Int) = arrayOfNulls<TitleRow>(size)
}
