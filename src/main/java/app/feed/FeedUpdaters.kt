/*
 * Functions that take the current feed row list plus new data and return a new list; every updater
 * that edits first copies the input with toMutableList or map, so the caller's list is left
 * unchanged. Structural updaters remove one class of rows with a row predicate, then insert
 * rebuilt rows at fixed positions or append them at the end. Value updaters walk the list and copy
 * only the matching TopicLikeCommentRow or PostRow with new counts and vote state. The companion
 * exposes each updater object under a property name.
 */
package app.feed

import app.comments.ui.PaginatedImagePostRow
import app.comments.ui.PostRow
import app.comments.ui.TopicLikeCommentRow
import app.loading2.LoadingRow
import app.paging.Labeled
import util.text.hasText
import app.util.unboxOrZero
import app.course.mapping.orFalse
import app.util3.RelativeDateFormatter
import org.dalririx.courses_core.domain.entities.Post
import org.dalririx.courses_core.domain.entities.Topic

/**
 * Collection of updaters that transform the feed content list.
 */
class FeedUpdaters {

    companion object {
        val topicLoadedUpdater = TopicLoadedUpdater
        val mergeNewPostsUpdater = MergeNewPostsUpdater
        val mergeMorePostsUpdater = MergeMorePostsUpdater
        val countPostRows = CountPostRows
        val addAdRowUpdater = AddAdRowUpdater
        val toggleVoteUpdater = ToggleVoteUpdater
        val updateTopicVotesUpdater = UpdateTopicVotesUpdater
        val updatePostCountsUpdater = UpdatePostCountsUpdater
        val insertSeparatorUpdater = InsertSeparatorUpdater
    }

    /**
     * Rebuilds the topic block at the top of the feed. It drops every row MediaRowPredicate
     * matches, then puts the topic row at index 0, a like/comment row at 1 and, if the topic has
     * images, a gallery row at 2. Post rows already in the list stay after them.
     */
    object TopicLoadedUpdater : (List<Labeled>, Topic, RelativeDateFormatter) -> List<Labeled> {
        override fun invoke(
            currentContent: List<Labeled>,
            topic: Topic,
            dateUtils: RelativeDateFormatter
        ): List<Labeled> {
            return currentContent.toMutableList().apply {
                // Clearing these first keeps repeated topic loads from stacking duplicate
                // like/comment, gallery and loading rows.
                removeAll(MediaRowPredicate)
                // The topic row goes in first so that the insert at index 1 is valid even when the
                // list started out empty.
                add(0, TopicMappers.topicMapper(topic, dateUtils))
                add(
                    1,
                    TopicLikeCommentRow(
                        likesCount = topic.likesCount.unboxOrZero(),
                        commentsCount = topic.commentsCount.unboxOrZero(),
                        votedByUser = topic.votedByUser.orFalse(),
                        isLocked = topic.isLocked.orFalse()
                    )
                )

                // Index 2 is always in range here, because the two inserts above guarantee at
                // least two rows.
                if (topic.hasImages.orFalse()) {
                    add(
                        2,
                        PaginatedImagePostRow(
                            topicId = topic.id?.toInt().unboxOrZero(),
                            shouldRefresh = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Appends a page of posts after the rows already present, keeping existing post rows, so the
     * feed grows. Only loading rows are removed first, which clears the loading indicator once the
     * page arrives.
     */
    object MergeNewPostsUpdater : (List<Labeled>, List<Post>, Boolean, String?) -> List<Labeled> {

        override fun invoke(
            currentContent: List<Labeled>,
            posts: List<Post>,
            isGuest: Boolean,
            currentUserId: String?
        ): List<Labeled> = currentContent.toMutableList().apply {
            // Remove loading rows from list:
            removeAll(AdRowPredicate)
            val postRows = posts.map { post ->
                val isPostOwnedByUser = if (isGuest) {
                    false
                } else {
                    // With equality alone, a post whose user id is null would count as owned when
                    // currentUserId is also null; the hasText check on currentUserId is what has
                    // to rule that case out.
                    post.user?.id == currentUserId && currentUserId.hasText()
                }
                PostRowMappers.postToRowMapper(post, isGuest, isPostOwnedByUser)
            }
            addAll(postRows)
        }
    }

    /**
     * Unlike MergeNewPostsUpdater, this also removes the existing post rows, so the posts passed
     * in replace the whole post section instead of extending it. Header, like/comment and gallery
     * rows stay where they are.
     */
    object MergeMorePostsUpdater : (List<Labeled>, List<Post>, Boolean, String?) -> List<Labeled> {

        override fun invoke(
            currentContent: List<Labeled>,
            posts: List<Post>,
            isGuest: Boolean,
            currentUserId: String?
        ): List<Labeled> = currentContent.toMutableList().apply {
            // Remove existing post and loading rows from list:
            removeAll(AdOrPostRowPredicate)
            val postRows = posts.map { post ->
                val isPostOwnedByUser = if (isGuest) {
                    false
                } else {
                    post.user?.id == currentUserId && currentUserId.hasText()
                }
                PostRowMappers.postToRowMapper(post, isGuest, isPostOwnedByUser)
            }
            addAll(postRows)
        }
    }

    /**
     * Counts only PostRow instances. For example, a list of header, likes, post, post and loading
     * rows returns 2.
     */
    object CountPostRows : (List<Labeled>) -> Int {
        override fun invoke(currentContent: List<Labeled>): Int {
            val postRows = currentContent.filterIsInstance<PostRow>()
            return postRows.count()
        }
    }

    /**
     * Leaves exactly one loading row, at the end of the list. Any existing loading rows are
     * removed before a new one is appended, so calling it twice still yields one.
     */
    object AddAdRowUpdater : (List<Labeled>) -> List<Labeled> {
        override fun invoke(currentContent: List<Labeled>): List<Labeled> {
            return currentContent
                .toMutableList()
                .apply {
                    removeAll(AdRowCheck)
                    add(LoadingRow())
                }
        }
    }

    /**
     * Only a TopicLikeCommentRow whose votedByUser differs from isVoted is changed, so repeating a
     * call with the same value does not shift the count twice. Example: likesCount 5 and
     * votedByUser false with isVoted true gives 6, true and animateVote true.
     */
    object ToggleVoteUpdater : (List<Labeled>, Boolean) -> List<Labeled> {
        override fun invoke(currentContent: List<Labeled>, isVoted: Boolean): List<Labeled> = currentContent.map { row ->
            val delta = when (isVoted) {
                true -> 1
                false -> -1
            }

            when (row) {
                is TopicLikeCommentRow ->
                    if (row.votedByUser != isVoted) {
                        row.copy(
                            likesCount = row.likesCount + delta,
                            votedByUser = isVoted,
                            animateVote = true
                        )
                    } else {
                        row
                    }
                else -> row
            }
        }
    }

    /**
     * Overwrites the like/comment row with the topic's counts and vote flag every time. This
     * differs from ToggleVoteUpdater, which skips rows already in the requested state.
     */
    object UpdateTopicVotesUpdater : (List<Labeled>, Topic) -> List<Labeled> {
        override fun invoke(currentContent: List<Labeled>, topic: Topic): List<Labeled> = currentContent.map { row ->
            when (row) {
                is TopicLikeCommentRow ->
                    row.copy(
                        likesCount = topic.likesCount.unboxOrZero(),
                        commentsCount = topic.commentsCount.unboxOrZero(),
                        votedByUser = topic.votedByUser.orFalse(),
                        // Animate only when the vote state actually changed
                        animateVote = row.votedByUser != topic.votedByUser.orFalse()
                    )
                else -> row
            }
        }
    }

    /**
     * Replaces counts and vote state only on the PostRow whose postId equals post.id. Rows built
     * by PostToRowMapper never hold a null postId, so a post with a null id matches none of them.
     */
    object UpdatePostCountsUpdater : (List<Labeled>, Post) -> List<Labeled> {
        override fun invoke(currentContent: List<Labeled>, post: Post): List<Labeled> = currentContent.map { row ->
            when (row) {
                is PostRow -> {
                    if (row.postId == post.id) {
                        row.copy(
                            likesCount = post.likesCount.unboxOrZero(),
                            postCount = post.postCount.unboxOrZero(),
                            votedByUser = post.votedByUser.orFalse()
                        )
                    } else {
                        row
                    }
                }
                else -> row
            }
        }
    }

    /**
     * Removes every paginated gallery row. Only when isDefaultIndex is true does it insert a fresh
     * gallery row at index 2, right after the first two rows; with false the gallery simply
     * disappears.
     */
    object InsertSeparatorUpdater : (List<Labeled>, Int, Boolean) -> List<Labeled> {
        override fun invoke(
            currentContent: List<Labeled>,
            topicId: Int,
            isDefaultIndex: Boolean
        ): List<Labeled> = currentContent.toMutableList().apply {
            removeAll(ImageRowPredicate)
            if (isDefaultIndex) {
                // This insert throws IndexOutOfBoundsException if fewer than two rows remain after
                // the removal.
                add(
                    2,
                    PaginatedImagePostRow(
                        topicId = topicId,
                        shouldRefresh = true
                    )
                )
            }
        }
    }
}
