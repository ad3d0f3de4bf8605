/*
 * A parcelable header row that carries only a title string. id selects the section title layout,
 * and the title alone drives stableId, equality and hashCode, so two headers with the same text
 * count as the same row.
 */
package app.search.filters

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import org.dalririx.R

class SearchSectionTitleRow(
    override val title: String,
) : Labeled, Parcelable {

    override val id: Int get() = R.layout.item_search_section_title

    override fun stableId(): Int = title.hashCode()

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(title)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSectionTitleRow) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "SearchSectionTitleRow(title=$title)"
    }

    companion object CREATOR : Parcelable.Creator<SearchSectionTitleRow> {
        /**
         * Reads back the single string written by writeToParcel; a null string throws
         * NullPointerException at !!.
         */
        override fun createFromParcel(parcel: Parcel): SearchSectionTitleRow {
            return SearchSectionTitleRow(
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SearchSectionTitleRow?> {
            return arrayOfNulls(size)
        }
    }
}
