/*
 * Marks the course title row, whose id is its layout resource and whose hash is that layout too,
 * since an Int hashes to itself.
 */
package app.projectviewer

import androidx.annotation.LayoutRes
import app.R
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectViewerFromCourseTitleRow(@LayoutRes override val layout: Int = R.layout.project_viewer_from_course_title) :
    Labeled {
    override val id: Int
        get() = layout
    override fun getItemHash(): Int =
        layout.hashCode()
    override val title: String
        get() = "DEFAULT"
}
