package app.dorvonor

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.R

/** Stands in the course's projects list when the course has no projects yet. */
@Parcelize
class EmptyStateRow : Labeled, Parcelable {

    // Layout resource of the projects list's empty state, a static row (ItemViewHolderFactory)
    override fun layoutId(): Int = R.layout.row_course_projects_empty

    override fun layoutType(): String = "DEFAULT"

    /** Every empty state row is the same row. */
    override fun equals(other: Any?): Boolean = other is EmptyStateRow

    override fun hashCode(): Int = javaClass.hashCode()
}
