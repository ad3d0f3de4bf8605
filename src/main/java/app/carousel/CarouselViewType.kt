/*
 * Parcelable description of a carousel category: id, title and optional ordering, filter, filter
 * parameter, catalog and preset course list. Each nullable field is written as a 0 or 1 presence
 * flag, followed by its value only when present. Enum fields travel by constant name.
 * createFromParcel reads the fields in exactly the write order, so a change to one side must be
 * mirrored on the other.
 */
package app.carousel

import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.Catalog
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.CategoryOrder
import org.dalririx.courses_core.domain.entities.Course

data class CarouselViewType(
    val categoryId: Int = 0,
    val title: String = "",
    val order: CategoryOrder? = null,
    val filter: CategoryFilter? = null,
    val filterParams: Int? = null,
    val catalog: Catalog? = null,
    val viewMoreCoursesList: List<Course>? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(categoryId)
        out.writeString(title)
        // For order = null this writes only 0. For a set order it writes 1 and then the constant
        // name, which valueOf turns back into the enum.
        order?.let { out.writeInt(1); out.writeString(it.name) } ?: out.writeInt(0)
        filter?.let { out.writeInt(1); out.writeString(it.name) } ?: out.writeInt(0)
        // filterParams = 5 writes 1 and then 5. The flag lets a stored 0 differ from a missing
        // value.
        filterParams?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        catalog?.let { out.writeInt(1); out.writeString(it.name) } ?: out.writeInt(0)
        // The list is written as flag 1, its size, then each course, and each course must
        // implement Parcelable or the cast throws.
        viewMoreCoursesList?.let { viewMoreCoursesList ->
            out.writeInt(1)
            out.writeInt(viewMoreCoursesList.size)
            viewMoreCoursesList.forEach { out.writeParcelable(it as Parcelable, flags) }
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselViewType> = object : Parcelable.Creator<CarouselViewType> {
            override fun createFromParcel(parcel: Parcel): CarouselViewType {
                return CarouselViewType(
                    categoryId = parcel.readInt(),
                    title = parcel.readString()!!,
                    order = if (parcel.readInt() != 0) CategoryOrder.valueOf(parcel.readString()!!) else null,
                    filter = if (parcel.readInt() != 0) CategoryFilter.valueOf(parcel.readString()!!) else null,
                    filterParams = if (parcel.readInt() != 0) parcel.readInt() else null,
                    catalog = if (parcel.readInt() != 0) Catalog.valueOf(parcel.readString()!!) else null,
                    viewMoreCoursesList = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        mutableListOf<Course>().apply {
                            repeat(size) {
                                add(parcel.readParcelable(CarouselViewType::class.java.classLoader)!!)
                            }
                        }
                    } else null
                )
            }

            override fun newArray(size: Int): Array<CarouselViewType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
