/*
 * Wraps a Category as a parcelable search row. Its title is the category id as text and its layout
 * is the category item.
 */
package app.search.filters

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import org.dalririx.courses_core.domain.entities.Category

data class SearchCategoryRow(val category: Category) : Labeled, Parcelable {
    /**
     * Derived from category during construction rather than parcelled, so a category id of 12
     * gives the title "12" again after unparcelling.
     */
    override val title: String = category.id.toString()
    override val layout = R.layout.item_category

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeParcelable(category, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchCategoryRow> {
        override fun createFromParcel(
            `in`: Parcel): SearchCategoryRow = SearchCategoryRow(`in`.readParcelable<Category>(SearchCategoryRow::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<SearchCategoryRow?> {
            return arrayOfNulls(size)
        }
    }
}
