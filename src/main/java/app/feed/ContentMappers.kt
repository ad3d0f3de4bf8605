/*
 * Reducers and mappers that build the row list for a post's comment screen from a current list of
 * Labeled rows. Each reducer starts from a new list made by toMutableList or map, so the input
 * list is not changed. Rows matched by one of the Is*Filter predicates are removed, then new rows
 * built by postToItemMapper or commentToItemMapper are inserted, or matching header and comment
 * rows are replaced by copies. The layout keeps the post header at index 0 and the replies title
 * at index 1.
 */
package app.feed

import app.comments.ui.CommentRow
import app.comments.ui.CommentsHeaderRow
import app.comments.ui.CommentsRepliesTitleRow
import app.course.mapping.orFalse
import app.course.models.Comment
import app.paging.Labeled
import app.support.orZeroLong
import app.util.orZero
import app.util3.RelativeDateFormatter
import org.dalririx.courses_core.domain.entities.Post
import util.text.hasText
import org.dalririx.courses_core.domain.entities.Content as ContentItem

object ContentMappers {
    val addPostHeaderReducer: (List<Labeled>, Post, RelativeDateFormatter, Boolean) -> MutableList<Labeled> =
        { currentContent, post, dateUtils, isTopicClosed ->
            currentContent.toMutableList().apply {
                // Removing the old header and replies title first means that calling this again
                // does not leave duplicate copies of either row.
                removeAll(IsPostItemFilter)
                add(0, postToItemMapper(post, dateUtils, isTopicClosed))
                // The replies title is added only when the post count, after orZero, is above
                // zero, so a post with no replies has no title row.
                if (post.postCount.orZero() > 0) {
                    add(1, CommentsRepliesTitleRow(post.postCount.orZero()))
                }
            }
        }
    /**
     * Toggles the user's vote on the header row. For example, likes 5 and not voted, with isExpand
     * true, gives voted, likes 6 and animateVote true; isExpand false reverses this.
     */
    val visibilityReducer: (List<Labeled>, Boolean) -> List<Labeled> =
        { currentContent, isExpand ->
            currentContent.map { it ->
                val isVisible = if (isExpand) +1 else -1
                when (it) {
                    is CommentsHeaderRow -> {
                        // Nothing changes when the vote already matches, so a repeated call cannot
                        // add or subtract a like twice.
                        if (it.votedByUser != isExpand) {
                            it.copy(
                                votedByUser = isExpand,
                                likesCount = it.likesCount + isVisible,
                                animateVote = true
                            )
                        } else it
                    }
                    else -> it
                }
            }
        }
    /**
     * Puts the translation on whichever header or comment row has an id equal to postId and sets
     * translationRecovered to false. The one id is checked against both row types.
     */
    val translatedContentReducer: (List<Labeled>, List<ContentItem>, String) -> List<Labeled> =
        { currentContent, translatedContent, postId ->
            currentContent.map {
                when (it) {
                    is CommentsHeaderRow -> {
                        if (it.contentId == postId) {
                            it.copy(
                                translatedContent = translatedContent,
                                translationRecovered = false
                            )
                        } else it
                    }
                    is CommentRow -> {
                        if (it.commentId == postId) {
                            it.copy(
                                translatedContent = translatedContent,
                                translationRecovered = false
                            )
                        } else it
                    }
                    else -> it
                }
            }
        }

    val replaceCommentsReducer: (List<Labeled>, List<Comment>, isTopicClosed: Boolean, currentUserId: String?) -> List<Labeled> =
        { currentContent, newComments, isTopicClosed, currentUserId ->
            currentContent.toMutableList().apply {
                // Only loading and spacer rows are removed, so the existing comment rows stay and
                // the new page is added after them.
                removeAll(IsHeaderOrTopicFilter)
                addAll(newComments.map {
                    // Editing is allowed only on an open topic, for a comment whose user id equals
                    // currentUserId, when currentUserId passes hasText.
                    val isEditEnabled =
                        !isTopicClosed && it.user?.id == currentUserId && currentUserId.hasText()
                    commentToItemMapper(it, isTopicClosed, isEditEnabled)
                })
            }
        }
    /**
     * Unlike replaceCommentsReducer, this also removes the existing comment rows, so newComments
     * replaces the whole comment section while the header rows stay.
     */
    val replaceFilteredCommentsReducer: (List<Labeled>, List<Comment>, isTopicClosed: Boolean, currentUserId: String?) -> List<Labeled> =
        { currentContent, newComments, isTopicClosed, currentUserId ->
            currentContent.toMutableList().apply {
                removeAll(IsCommentItemFilter)
                addAll(newComments.map {
                    val isEditEnabled =
                        !isTopicClosed && it.user?.id == currentUserId && currentUserId.hasText()
                    commentToItemMapper(it, isTopicClosed, isEditEnabled)
                })
            }
        }
    /**
     * Writes the stats for the post into the header row. A null isLiked becomes false and null
     * counts become zero. animateVote is false, so a refresh does not play the vote animation.
     */
    val updatePostStatsReducer: (
        List<Labeled>, Boolean?, Int?, Int?
    ) -> MutableList<Labeled> =
        { currentContent, isLiked, likeCount, commentCount ->
            currentContent.map {
                when (it) {
                    is CommentsHeaderRow -> {
                        it.copy(
                            votedByUser = isLiked.orFalse(),
                            likesCount = likeCount.orZero(),
                            commentsCount = commentCount.orZero(),
                            animateVote = false
                        )
                    }
                    else -> {
                        it
                    }
                }
            }.toMutableList().apply {
                removeAll(IsNoteItemFilter)
                // add at index 1 needs at least one row left after the removal, normally the
                // header at index 0.
                if (commentCount.orZero() > 0) add(1, CommentsRepliesTitleRow(commentCount.orZero()))
            }
        }
    /** A topic's markdown body as content items, as the content pipeline parses it. */
    val mapContent: (String?) -> List<ContentItem> = ContentPipeline.parseMarkdown

    /**
     * Counts only comment rows; header, title, loading and spacer rows are not included.
     */
    val commentCounter: (List<Labeled>) -> Int = { currentContent ->
        currentContent.filterIsInstance<CommentRow>().size
    }
    /**
     * Null id and language become empty strings. createdAt is converted to Long, passed through
     * orZeroLong and formatted as relative time. Translation starts empty, and isTopicClosed locks
     * the header.
     */
    val postToItemMapper: (Post, RelativeDateFormatter, isTopicClosed: Boolean) -> Labeled =
        { postDomain, dateUtils, isTopicClosed ->
            with(postDomain) {
                CommentsHeaderRow(
                    contentId = id ?: "",
                    likesCount = likesCount.orZero(),
                    commentsCount = postCount.orZero(),
                    createdAt = dateUtils.formatRelativeTime(createdAt?.toLong().orZeroLong()),
                    content = content,
                    user = user,
                    votedByUser = votedByUser.orFalse(),
                    language = language ?: "",
                    translatedContent = listOf(),
                    isLocked = isTopicClosed
                )
            }
        }
    /**
     * createdAt is passed through unformatted, unlike the post header. isTopicClosed and
     * isEditEnabled come from the caller's check of the topic state and the author.
     */
    val commentToItemMapper: (Comment, isTopicClosed: Boolean, isEditEnabled: Boolean) -> Labeled =
        { commentDomain, isTopicClosed, isEditEnabled ->
            with(commentDomain) {
                CommentRow(
                    commentId = id ?: "",
                    likesCount = likesCount.orZero(),
                    contentItems = contentItems,
                    createdAt = createdAt,
                    latestVotes = latestVotes,
                    user = user,
                    votedByUser = votedByUser.orFalse(),
                    language = language ?: "",
                    translatedContent = listOf(),
                    isTopicClosed = isTopicClosed,
                    isEditEnabled = isEditEnabled
                )
            }
        }
}
