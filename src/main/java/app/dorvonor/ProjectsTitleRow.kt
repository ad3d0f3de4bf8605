package app.dorvonor

import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.R

/** The heading of a user's project list, with the number of projects; a skeleton heading while loading. */
@Parcelize
data class ProjectsTitleRow(
    val totalCount: Int,
    val isLoading: Boolean = false
) : Labeled {

    override val id: Int get() = R.layout.row_course_project_title

    override val title: String get() = totalCount.toString()

    override fun getPosition(): Int = 0
}
