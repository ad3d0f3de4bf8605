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

    /**
     * An item under the filter screens' names: [key] is the id, [title] the name; selected comes
     * first only to tell the constructors apart.
     */
    constructor(selected: Boolean, key: String, title: String) : this(key, title, selected)

    /** A copy of this item, selected or not. */
    @JvmName("withSelected")
    fun setSelected(selected: Boolean): SearchFilterItem = copy(selected = selected)

    /** Whether the item is selected, under the name the filter handlers read it by. */
    val isSelected: Boolean get() = selected

    companion object
}

/** The creator that @Parcelize generates for SearchFilterItem, for code that reads one from a parcel by hand. */
@Suppress("UNCHECKED_CAST")
val SearchFilterItem.Companion.CREATOR: Parcelable.Creator<SearchFilterItem>
    get() = SearchFilterItem::class.java.getField("CREATOR").get(null) as Parcelable.Creator<SearchFilterItem>
