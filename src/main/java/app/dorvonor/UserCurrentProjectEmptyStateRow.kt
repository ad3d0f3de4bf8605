/*
 * Parcelable empty-state row whose stable id comes from the loading flag alone, so there are just
 * two possible ids.
 */
package app.dorvonor

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserCurrentProjectEmptyStateRow(
    val isLoading: Boolean = false
) : Labeled, Parcelable {

    // Layout resource of the empty state row
    override fun layoutId(): Int = 2131558835

    override fun layoutType(): String = "DEFAULT"

    override fun stableId() = isLoading.hashCode()
}
