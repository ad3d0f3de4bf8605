/*
 * Row model for one course carousel: its type, an optional course list, the see-more flag, where
 * navigation started and the carousel's position. As a Labeled item it is keyed by the carousel
 * row layout. It writes itself to a Parcel in a fixed order that RowCreator reads back field by
 * field.
 */
package app.course.item

import android.os.Parcel
import android.os.Parcelable
import app.carousel.CarouselViewType
import app.content3.NavigationOrigin
import org.dalririx.R
import org.dalririx.courses_core.domain.entities.Course
import app.paging.Labeled

data class CarouselViewRow(
    val carouselViewType: CarouselViewType,
    val courses: List<Course>? = null,
    val enableSeeMore: Boolean = true,
    val navigationOrigin: NavigationOrigin,
    @get:JvmName("getCarouselPosition")
    val position: Int = -1
) : Labeled, Parcelable {

    /** Labeled's position is the carousel's own. */
    override fun getPosition(): Int = position

    override val id: Int get() = R.layout.row_remote_carousel

    /**
     * contentHash comes from the data class hashCode, so a change in any field, including the
     * course list, marks the row as changed.
     */
    override val contentHash: Int get() = hashCode()

    /**
     * A null carousel title gives an empty string.
     */
    override val title: String get() = carouselViewType.title.orEmpty()

    override fun describeContents(): Int = 0

    /**
     * Parcel order: the carousel type, a course-list flag with the list, the see-more flag as 1 or
     * 0, the origin's enum name, then the position. Two courses write 1, 2 and then each course as
     * a Parcelable, while a null list writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        carouselViewType.writeToParcel(out, flags)
        if (courses == null) {
            writeInt(0)
        } else {
            val iterator = SharedHelpers.writeListHeader(out, 1, courses)
            while (iterator.hasNext()) {
                // Each course must be Parcelable, otherwise this cast throws.
                writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        writeInt(if (enableSeeMore) 1 else 0)
        writeString(navigationOrigin.name)
        writeInt(position)
    }

    class RowCreator : Parcelable.Creator<CarouselViewRow> {
        override fun createFromParcel(parcel: Parcel): CarouselViewRow {
            val carouselViewType = CarouselViewType.CREATOR.createFromParcel(parcel)
            val courses: ArrayList<Course?>?
            if (parcel.readInt() == 0) {
                courses = null
            } else {
                val size = parcel.readInt()
                courses = ArrayList(size)
                for (i in 0 until size) {
                    // The class loader of this row's class is used to find each course's
                    // Parcelable creator.
                    courses.add(parcel.readParcelable(CarouselViewRow::class.java.classLoader))
                }
            }
            val enableSeeMore = parcel.readInt() != 0
            // valueOf throws IllegalArgumentException if the name is not a NavigationOrigin
            // constant.
            val navigationOrigin = NavigationOrigin.valueOf(parcel.readString()!!)
            val position = parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            val items = courses as List<Course>?
            return CarouselViewRow(carouselViewType, items, enableSeeMore, navigationOrigin, position)
        }

        override fun newArray(size: Int): Array<CarouselViewRow?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselViewRow> = RowCreator()

        @JvmField
        val EMPTY = CarouselViewRow(
            carouselViewType = CarouselViewType(),
            navigationOrigin = NavigationOrigin.OTHER
        )
    }
}
