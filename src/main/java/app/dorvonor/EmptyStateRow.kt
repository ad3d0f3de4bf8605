package app.dorvonor

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

/** Stands in the course's projects list when the course has no projects yet. */
@Parcelize
class EmptyStateRow : Labeled, Parcelable {

    // Layout resource of the projects list's empty state, a static row (ItemViewHolderFactory)
    override fun layoutId(): Int = 2131558717

    override fun layoutType(): String = "DEFAULT"

    /** Every empty state row is the same row. */
    override fun equals(other: Any?): Boolean = other is EmptyStateRow

    override fun hashCode(): Int = javaClass.hashCode()
}
