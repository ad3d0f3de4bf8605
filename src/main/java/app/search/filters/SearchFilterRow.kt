/*
 * Wraps one SearchFilterItem as a parcelable list row; identity, equality and the parcel form all
 * come from the wrapped item.
 */
package app.search.filters

import android.os.Parcel
import android.os.Parcelable
import app.filter.SearchFilterItem
import app.filter.CREATOR
import app.paging.Labeled
import org.dalririx.R

class SearchFilterRow(
    val filter: SearchFilterItem
) : Labeled, Parcelable {

    /**
     * The view type is fixed to one layout for every row of this class.
     */
    override val id: Int get() = R.layout.search_course

    /**
     * stableId and hashCode both come from the filter, so two rows wrapping equal items share an
     * id.
     */
    override fun stableId(): Int = filter.hashCode()

    override val title: String
        get() = filter.id

    /**
     * The row adds nothing of its own to the parcel, so the item's own CREATOR must read it back,
     * as createFromParcel does.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        filter.writeToParcel(p0, p1)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFilterRow) return false

        if (filter != other.filter) return false

        return true
    }

    override fun hashCode(): Int {
        return filter.hashCode()
    }

    override fun toString(): String {
        return "SearchFilterRow(filter=$filter)"
    }

    companion object CREATOR : Parcelable.Creator<SearchFilterRow> {
        override fun createFromParcel(parcel: Parcel): SearchFilterRow {
            return SearchFilterRow(
                filter = SearchFilterItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchFilterRow?> {
            return arrayOfNulls(size)
        }
    }
}
