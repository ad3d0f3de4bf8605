/*
 * Row for one project; title is the project id, and stableId hashes both fields, so equal rows
 * share an id.
 */
package app.profile.labels

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectRow(
    val projectId: String,
    val coverUrl: String
) : Labeled {

    override val title: String get() {
        return projectId
    }

    override val stableId: Int get() {
        return hashCode()
    }

    override fun layoutId(): Int {
        return R.layout.layout_project_item
    }
}
