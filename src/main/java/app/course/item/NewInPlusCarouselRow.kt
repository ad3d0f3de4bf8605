/*
 * Describes one "new in Plus" carousel entry as a list row wrapping a sealed `Type`, either
 * `Default` or `Content`. Its identity, title, hash, equality and parcel form all derive from that
 * `Type`. Because `Content` is a data class, two rows are equal only when all four content fields
 * match.
 */
package app.course.item

import android.os.Parcel
import android.os.Parcelable
import app.carousel.CarouselViewType
import app.content3.NavigationOrigin
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.courses_core.domain.entities.Course

class NewInPlusCarouselRow(
    val type: Type
) : Labeled {

    /**
     * The id is the layout resource, so every instance reports the same id; items are told apart
     * by `getItemHash` and equality.
     */
    override val id get() = R.layout.carousel_new_in_plus_item

    override fun getItemHash() = type.hashCode()

    /**
     * A default row has the fixed title "DEFAULT"; content rows use their carousel type's title.
     */
    override val title get() = when (type) {
        is Type.Content -> type.carouselViewType.title
        Type.Default -> "DEFAULT"
    }

    sealed class Type : Parcelable {

        @Parcelize
        object Default : Type()

        @Parcelize
        data class Content(
            val carouselViewType: CarouselViewType,
            val courses: List<Course>,
            val navigationOrigin: NavigationOrigin,
            val position: Int,
        ) : Type()
    }

    /**
     * Equality ignores identity and depends only on `type`, matching `hashCode`.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewInPlusCarouselRow) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString() = "NewInPlusCarouselRow(type=$type)"

    override fun describeContents() = 0

    /**
     * Only `type` is written, because it is the row's sole state; `createFromParcel` reads it back
     * with this class's loader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(type, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewInPlusCarouselRow> {
            // A null `type` read from the parcel throws at the `!!` instead of creating a row
            // without a type.
            override fun createFromParcel(parcel: Parcel) = NewInPlusCarouselRow(
                parcel.readParcelable<Type>(NewInPlusCarouselRow::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<NewInPlusCarouselRow>(size)
        }
    }
}
