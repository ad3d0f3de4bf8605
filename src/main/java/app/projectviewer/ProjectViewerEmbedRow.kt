/*
 * Describes an embed row by its link, which is also its title and the source of its hash.
 */
package app.projectviewer

import app.R
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectViewerEmbedRow(val embedLink: String): Labeled {
    override val id: Int
        get() = R.layout.item_viewer_embed
    override fun getItemHash(): Int =
        embedLink.hashCode()
    override val title: String
        get() = embedLink
}
