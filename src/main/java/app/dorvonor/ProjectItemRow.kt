package app.dorvonor

import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.R

/**
 * One project in a user's project list: its id and cover. The skeleton list fills the screen with
 * rows that are still loading until the page arrives.
 */
@Parcelize
data class ProjectItemRow(
    val projectId: String,
    val coverUrl: String,
    val isLoading: Boolean = false
) : Labeled {

    override val id: Int get() = R.layout.layout_project_item

    override val title: String get() = projectId

    override fun getPosition(): Int = 0
}
