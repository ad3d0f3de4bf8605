/*
 * A parcelable marker row for the top-words section, identified only by its key, which defaults to
 * "DEFAULT". The key serves as title, stableId source, equality and parcel content, so rows with
 * equal keys are interchangeable.
 */
package app.search.filters

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import org.dalririx.R

class SearchTopWordsRow(
    override val key: String = "DEFAULT",
) : Labeled, Parcelable {

    /**
     * Every instance shares one view type, the top words layout.
     */
    override val id: Int get() {
        return R.layout.item_search_top_words
    }

    override fun stableId(): Int = key.hashCode()

    override val title: String
        get() = key

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchTopWordsRow) return false

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "SearchTopWordsRow(id=$key)"
    }

    companion object CREATOR : Parcelable.Creator<SearchTopWordsRow> {
        override fun createFromParcel(parcel: Parcel): SearchTopWordsRow {
            // The key is the only value in the parcel; a missing string fails at !!.
            return SearchTopWordsRow(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SearchTopWordsRow?> {
            return arrayOfNulls(size)
        }
    }
}
