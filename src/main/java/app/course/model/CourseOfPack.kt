/*
 * Parcels a lightweight course entry of a pack by writing its seven fields in a fixed order, and
 * the nested creator reads them back in that same order; Parcel finds that creator through the
 * public CREATOR field.
 */
package app.course.model

import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.Price

/**
 * A light model of a course within a course pack.
 *
 */
data class CourseOfPack(val id: String, val title: String, val price: Price, val coverUrl: String,
                                  val colorPlaceHolder: String, val teacherName: String, val teachersCount: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel layout: changing it without changing
     * createFromParcel shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeParcelable(price, flags)
        out.writeString(coverUrl)
        out.writeString(colorPlaceHolder)
        out.writeString(teacherName)
        out.writeInt(teachersCount)
    }

    internal class CourseOfPackCreator : Parcelable.Creator<CourseOfPack> {
        override fun createFromParcel(parcel: Parcel): CourseOfPack {
            // The non-null asserts throw if any string or the price reads back null; the price is
            // read with this class's class loader.
            return CourseOfPack(parcel.readString()!!, parcel.readString()!!, parcel.readParcelable(CourseOfPack::class.java.classLoader)!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CourseOfPack?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CourseOfPack> = CourseOfPackCreator()
    }
}
