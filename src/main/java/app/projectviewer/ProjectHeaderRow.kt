/*
 * Wraps a project as the viewer list's header row.
 */
package app.projectviewer

import app.R
import comments.model.Project
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectHeaderRow(val project: Project) : Labeled {
    /**
     * Every header row shares one id, the header layout resource.
     */
    override val id: Int
        get() = R.layout.item_viewer_header
    override fun getItemHash(): Int =
        project.hashCode()
    override val title: String
        get() = project.id.toString()

}
