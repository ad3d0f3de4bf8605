/*
 * Parcelable model for one project card. Being a data class, its equality and hashCode, and
 * therefore stableHash, come from all seven constructor fields, so a change to any of them
 * produces a different stable hash.
 */
package telvonia

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseProjectItemRow(
    val projectId: Int,
    val imageUrl: String,
    val userImageUrl: String,
    val fullName: String,
    val imagesPathUrls: List<String>,
    val projectName: String?,
    val imagesColors: List<String?>,
) : Labeled, Parcelable {
    /** The fields under the names the card and the full-screen viewer read them by. */
    val coverUrl: String get() = imageUrl
    val userAvatar: String get() = userImageUrl
    val userName: String get() = fullName
    val projectImages: List<String> get() = imagesPathUrls
    val placeholders: List<String?> get() = imagesColors
    override fun layoutRes() = 2131558716
    override fun stableHash() = hashCode()
    /**
     * The title is the id written out as text; for example, projectId 42 gives "42".
     */
    override val title get() = projectId.toString()
}
