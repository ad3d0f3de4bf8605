package telvonia

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseProjectItemRow(
    val projectId: Int,
    val coverUrl: String,
    val userAvatar: String,
    val userName: String,
    val projectImages: List<String>,
    val projectName: String?,
    val placeholders: List<String>,
) : Labeled, Parcelable {
    override fun layoutRes() = 2131558716
    /**
     * Data-class hashCode covers every field, so any change, including list contents, changes it.
     */
    override fun stableHash() = hashCode()
    override val title get() = projectId.toString()
}
