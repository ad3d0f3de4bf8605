/*
 * Parcelable list row holding one project's display data, which the project view holder reads when
 * binding.
 */
package app.dorvonor

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserCurrentProjectRow(
    val projectId: String,
    val coverUrl: String,
    val likesCount: Int,
    val commentsCount: Int,
    val viewedCount: Int,
    val projectTitle: String,
    val authorName: String,
    val isPublished: Boolean
) : Labeled, Parcelable {

    // Layout resource of the project row
    override fun layoutId(): Int = 2131558834

    override fun layoutType(): String = projectId

    /**
     * This is the data-class hash of all fields, so a changed count or title gives a new stable
     * id.
     */
    override fun stableId(): Int = hashCode()
}
