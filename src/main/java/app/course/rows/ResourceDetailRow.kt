package app.course.rows

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResourceDetailRow(
    @JvmField
    val id: Int = 0,
    @JvmField
    val title: String? = null,
    @JvmField
    val body: String? = null
): Labeled {
    /**
     * getId returns the layout resource, not the id field, which getTitle exposes instead.
     */
    override fun getId() = R.layout.row_comment_course
    override fun stableId(): Int = hashCode()
    override fun getTitle(): String = id.toString()
}
