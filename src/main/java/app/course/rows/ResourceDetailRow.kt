/*
 * Parcelable row holding a resource's id, title and body; every field has a default.
 */
package app.course.rows

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResourceDetailRow(
    @JvmField
    val resourceId: Int = 0,
    @JvmField
    val resourceTitle: String? = null,
    @JvmField
    val body: String? = null
): Labeled {
    override val id get() = R.layout.row_comment_course
    /**
     * Data-class hashCode over all three fields, so editing any field changes the stable id.
     */
    override fun stableId(): Int = hashCode()
    override val title: String get() = resourceId.toString()
}
