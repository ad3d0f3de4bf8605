/*
 * Turns domain Topic entities into TopicRow list items and folds them into an existing list of
 * Labeled rows. mergeTopics appends a page of topics, and updateTopic refreshes matching topic
 * rows in place. Both work on the row shape that topicToItem builds. The invoke operator takes an
 * untyped argument, casts it to Topic and hands it to updateTopic, so passing anything that is not
 * a Topic throws ClassCastException.
 */
package app.feed

import app.comments.ui.AutomaticTranslationRow
import app.comments.ui.TopicRow
import app.extensions.isTrue
import app.course.mapping.orFalse
import app.paging.Labeled
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Topic

object ContentMappers2 {

    /**
     * Null id, language, title, course number and practice number become empty strings, and a null
     * isPractice becomes false. The title is trimmed, so "  Intro " becomes "Intro". The third
     * argument is always an empty list here.
     */
    val topicToItem: (Topic) -> TopicRow = { topic ->
        TopicRow(
            topic.id ?: "",
            topic.language ?: "",
            emptyList(),
            title = topic.title?.trim() ?: "",
            likesCount = topic.likesCount,
            commentsCount = topic.commentsCount.unboxOrZero(),
            votedByUser = topic.votedByUser,
            isPractice = topic.isPractice ?: false,
            courseNumber = topic.courseNumber ?: "",
            practiceNumber = topic.practiceNumber ?: "",
            latestPost = topic.latestPost,
            createdAt = topic.createdAt,
            content = ContentMappers.mapContent(topic.content),
            user = topic.user,
            latestVotes = topic.latestVotes,
            isLocked = topic.isLocked.isTrue(),
        )
    }

    val mergeTopics = { currentContent: List<Labeled>, topics: List<Topic>, mustTranslateContent: Boolean ->
        currentContent.toMutableList().apply {
            // This works on the copy made by toMutableList, so the caller's currentContent is left
            // unchanged. Every row that matches AdOrCardRowPredicate is removed before the new
            // rows are added.
            removeAll(AdOrCardRowPredicate)

            // The translation row is only added when the list does not contain one yet
            if (!any { it is AutomaticTranslationRow }) {
                // mustTranslateContent only matters when the row is created here. A translation
                // row that is already in the list keeps its old translationEnabled value.
                add(AutomaticTranslationRow(translationEnabled = mustTranslateContent))
            }

            // The result holds the surviving old rows, then the translation row if it was just
            // added, then this page of topics in input order.
            addAll(topics.map(topicToItem))
        }
    }

    /**
     * Rows that are not TopicRow, or whose topicId differs from topic.id, pass through untouched.
     * Every matching TopicRow, duplicates included, gets new counts, vote flag, latest post and
     * latest votes. Its title, content and other fields are kept from the old row.
     */
    val updateTopic =  { currentContent: List<Labeled>, topic: Topic ->
        currentContent.map { row ->
            val topicCase = row as? TopicRow ?: return@map row
            if (topicCase.topicId == topic.id) {
                // Counts go through unboxOrZero and the vote flag through orFalse. topicToItem, by
                // contrast, passes likesCount and votedByUser through unchanged.
                topicCase.copy(
                    likesCount = topic.likesCount.unboxOrZero(),
                    commentsCount = topic.commentsCount.unboxOrZero(),
                    votedByUser = topic.votedByUser.orFalse(),
                    latestPost = topic.latestPost,
                    latestVotes = topic.latestVotes,
                )
            } else {
                row
            }
        }
    }

    /** The rows with [topic]'s counts and votes refreshed, as [updateTopic] gives them; [topic] must be a Topic. */
    operator fun invoke(currentContent: List<Labeled>, topic: Any?): List<Labeled> =
        updateTopic(currentContent, topic as Topic)
}
