/*
 * A placeholder labeled row with a fixed layout id and title. Its parcel form is a single int,
 * which the creator reads and discards, so each unparcelled copy is a new, field-less DefaultRow.
 */
package app.comments.ui

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

class DefaultRow : Labeled {
    override val id: Int get() = R.layout.comments_row

    /**
     * DefaultRow does not override hashCode, so every instance gets its own identity-based stable
     * id.
     */
    override val stableId: Int get() = hashCode()

    override val title: String get() = "DEFAULT"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    class DefaultRowCreator : Parcelable.Creator<DefaultRow> {
        override fun createFromParcel(source: Parcel): DefaultRow {
            // Consumes the int written by writeToParcel so the parcel position stays aligned.
            source.readInt()
            return DefaultRow()
        }

        override fun newArray(size: Int): Array<DefaultRow?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultRow> = DefaultRowCreator()
    }
}
