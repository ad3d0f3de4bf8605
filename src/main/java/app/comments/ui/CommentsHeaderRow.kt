/*
 * Parcelable data for a comments header row: post content and its translation, like and comment
 * counts, author, vote and lock state.
 */
package app.comments.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.courses_core.domain.entities.Content
import org.dalririx.courses_core.domain.entities.User

@Parcelize
data class CommentsHeaderRow(
    val contentId: String,
    val language: String,
    val translatedContent: List<Content>,
    val translationRecovered: Boolean = false,
    val likesCount: Int,
    val commentsCount: Int,
    val createdAt: String? = null,
    val content: List<Content>? = null,
    val user: User?,
    val votedByUser: Boolean,
    var animateVote: Boolean = false,
    val isLocked: Boolean,
    var initialContentShown: Boolean = true
) : Labeled {
    override fun layoutRes(): Int = R.layout.comments_header_row

    /**
     * The data-class hash covers every constructor property, including the mutable animateVote and
     * initialContentShown flags, so changing either changes the content hash.
     */
    override fun contentHash() = hashCode()
}
