/*
 * Parcelable paragraph row whose view type is the paragraph layout, with both stable id and title
 * taken from its HTML.
 */
package app.projectviewer

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectViewerTextRow(
    val htmlContent: String
) : Labeled, Parcelable {
    override val id = R.layout.item_viewer_paragraph

    override val stableId = htmlContent.hashCode()

    override val title = htmlContent
}
