/*
 * Parcels a course pack with its courses, its pack price and the summed price of its courses.
 * Nested CourseOfPack and PackPrice objects are written inline through their own writeToParcel and
 * read back through their CREATOR fields. This class and those creators must therefore agree on
 * field order.
 */
package app.course.model

import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.Price

/**
 * It is used to model a single course pack for a course, the course pack will include |courses|,
 * |coursesPricesSum| = price of all courses, the |packPrice|, the associated |packForCourseId|
 * and the |discountPercentage| of the course pack.
 *
 */
data class FullBriraVio(val id: String, val packForCourseId: String, val discountPercentage: Int, val courses: List<CourseOfPack>, val packPrice: PackPrice, val coursesPricesSum: Price) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(packForCourseId)
        out.writeInt(discountPercentage)
        // Courses are prefixed by their count, so an empty list writes 0 and reads back as an
        // empty list.
        out.writeInt(courses.size)
        courses.forEach { it.writeToParcel(out, flags) }
        // Written inline with no class name, so the creator must call PackPrice.CREATOR rather
        // than readParcelable.
        packPrice.writeToParcel(out, flags)
        out.writeParcelable(coursesPricesSum, flags)
    }

    internal class FullBriraVioCreator : Parcelable.Creator<FullBriraVio> {
        override fun createFromParcel(parcel: Parcel): FullBriraVio {
            // Reads in exact write order: two strings, the discount, the count and courses, the
            // pack price, then the summed price; a null string or a null sum throws at the
            // non-null assert.
            return FullBriraVio(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt().let { size ->
                        val courses = ArrayList<CourseOfPack>(size)
                        repeat(size) { courses.add(CourseOfPack.CREATOR.createFromParcel(parcel)) }
                        courses
                    },
                    PackPrice.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(FullBriraVio::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<FullBriraVio?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FullBriraVio> = FullBriraVioCreator()
    }
}
