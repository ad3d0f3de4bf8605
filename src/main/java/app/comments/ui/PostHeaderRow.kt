/*
 * Holds the parcelable data that one post header row shows, and supplies the layout and the stable
 * id the list uses to bind and track it.
 */
package app.comments.ui

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.courses_core.domain.entities.Content
import org.dalririx.courses_core.domain.entities.LatestPost
import org.dalririx.courses_core.domain.entities.User

/**
 * Represents the header of a post.
 */
@Parcelize
data class PostHeaderRow(
    val postId: String,
    val language: String,
    val translatedContent: List<Content>,
    val translationRecovered: Boolean = false,
    override val title: String = "",
    val isPractice: Boolean? = null,
    val courseNumber: String? = null,
    val practiceNumber: String? = null,
    val latestPost: LatestPost? = null,
    val createdAt: String? = null,
    val content: List<Content>? = null,
    val user: User?,
    val latestVotes: List<User>? = null,
    val dataRetrievedFromServer: Boolean = false,
    val isLocked: Boolean,
    var initialContentShown: Boolean = true,
) : Parcelable, Labeled {
    override val layoutId: Int get() = 2131558783

    /**
     * The data class hash covers every constructor property, including the mutable
     * initialContentShown, so changing that flag also changes the id.
     */
    override fun stableId(): Int = hashCode()
}
