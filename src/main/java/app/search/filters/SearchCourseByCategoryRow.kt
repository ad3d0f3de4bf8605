/*
 * Holds one parcelable row of a category filter list: a filter type, a label, an optional image
 * resource and a selected flag. Equality and hashCode cover all four values. stableId reuses
 * hashCode, so a row whose label or selection changes gets a new stable id. writeToParcel and
 * CREATOR must keep the same field order.
 */
package app.search.filters

import android.os.Parcel
import android.os.Parcelable
import app.filter.SearchFilterType
import app.paging.Labeled
import org.dalririx.R

class SearchCourseByCategoryRow(
    val filter: SearchFilterType,
    override val label: String,
    val image: Int? = null,
    val selected: Boolean,
) : Labeled, Parcelable {

    /**
     * Every row of this class shares one view type, the top words layout.
     */
    override val id: Int get() = R.layout.top_words_row

    /** [selected], under the name the filter row's diff reads. */
    val isSelected: Boolean get() = selected

    override fun stableId(): Int = hashCode()

    override val title: String
        get() = filter.name

    /**
     * Writes the filter by its enum name, then the label, the optional image and selected as 1 or
     * 0; createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(filter.name)
        p0.writeString(label)
        // a leading flag marks whether an image id follows
        if (image == null) {
            p0.writeInt(0)
        } else {
            // For image = 5 the parcel gets 1 then 5; for a null image only 0 is written.
            p0.writeInt(1)
            p0.writeInt(image)
        }
        p0.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchCourseByCategoryRow) return false

        if (filter != other.filter) return false
        if (label != other.label) return false
        if (image != other.image) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, using the usual multiply-by-31
        // scheme, so equal rows hash alike.
        var result = filter.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchCourseByCategoryRowFilter(filter=$filter, label=$label, image=$image, isSelected=$selected)"
    }

    companion object CREATOR : Parcelable.Creator<SearchCourseByCategoryRow> {
        override fun createFromParcel(parcel: Parcel): SearchCourseByCategoryRow {
            // valueOf throws IllegalArgumentException if the stored name matches no
            // SearchFilterType constant, and !! throws if a string is missing.
            return SearchCourseByCategoryRow(
                filter = SearchFilterType.valueOf(parcel.readString()!!),
                label = parcel.readString()!!,
                image = if (parcel.readInt() == 0) null else parcel.readInt(),
                selected = parcel.readInt() != 0
            )
        }

        /**
         * Required by Parcelable for typed array creation; slots start null.
         */
        override fun newArray(size: Int): Array<SearchCourseByCategoryRow?> {
            return arrayOfNulls(size)
        }
    }
}
