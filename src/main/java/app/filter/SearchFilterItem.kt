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
) : Parcelable
