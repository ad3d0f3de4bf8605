package app.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * selected is var and takes part in equals and hashCode.
 */
@Parcelize
data class SearchFilterItem(
    val id: String,
    val name: String,
    var selected: Boolean
) : Parcelable {
    /** Whether the item is selected, under the name the filter handlers read it by. */
    val isSelected: Boolean get() = selected

    companion object
}

/** The creator that @Parcelize generates for SearchFilterItem, for code that reads one from a parcel by hand. */
@Suppress("UNCHECKED_CAST")
val SearchFilterItem.Companion.CREATOR: Parcelable.Creator<SearchFilterItem>
    get() = SearchFilterItem::class.java.getField("CREATOR").get(null) as Parcelable.Creator<SearchFilterItem>
