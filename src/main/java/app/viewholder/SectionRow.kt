/*
 * Defines the rows of a tags section: a placeholder row with no data and a data row that wraps
 * CourseDetailTitleParams. Both kinds share a fixed id and the title DEFAULT, and take their
 * stableId from hashCode. No row writes a type tag when it parcels itself, so the reader must
 * already know which subclass's CREATOR to use.
 */
package app.viewholder

import android.os.Parcel
import android.os.Parcelable
import app.courses.detail.CourseDetailTitleParams
import app.paging.Labeled

sealed class SectionRow : Labeled {
    /**
     * Every row reports this same id constant, whatever its subclass or content.
     */
    override val id: Int
        get() = 2131558709

    /**
     * For DataRow this is the data-class hash of titleParams, so equal params give equal
     * stableIds; DefaultRow is an object and uses its identity hash.
     */
    override val stableId: Int
        get() = hashCode()

    override val title: String
        get() = "DEFAULT"

    object DefaultRow : SectionRow(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes only a marker int; the CREATOR reads it back and returns the singleton.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

            @JvmField
            val CREATOR: Parcelable.Creator<DefaultRow> = object : Parcelable.Creator<DefaultRow> {
                override fun createFromParcel(parcel: Parcel): DefaultRow {
                    parcel.readInt()
                    return DefaultRow
                }

                override fun newArray(size: Int): Array<DefaultRow?> {
                    return arrayOfNulls(size)
                }
            }
    }

    data class DataRow(
        val titleParams: CourseDetailTitleParams
    ) : SectionRow(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Delegates entirely to titleParams and writes nothing else, so reading goes straight
            // to CourseDetailTitleParams.CREATOR.
            titleParams.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataRow> = object : Parcelable.Creator<DataRow> {
                override fun createFromParcel(parcel: Parcel): DataRow {
                    return DataRow(
                        titleParams = CourseDetailTitleParams.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<DataRow?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
