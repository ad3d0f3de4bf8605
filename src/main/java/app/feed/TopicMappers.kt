/*
 * Turns a Topic domain object into the PostHeaderRow shown at the top of a topic. Null id, number
 * and language fields become empty strings and the title is trimmed. The creation time is
 * formatted as relative time, and the markdown body is parsed by ContentPipeline, as mapContent
 * does. A null isPractice becomes false, a null isLocked goes through orTrue, and the translation
 * starts empty.
 */
package app.feed

import app.comments.ui.PostHeaderRow
import app.course.mapping.orTrue
import app.paging.Labeled
import app.support.orZeroLong
import app.util3.RelativeDateFormatter
import org.dalririx.courses_core.domain.entities.Topic

object TopicMappers {
    val topicMapper: (Topic, RelativeDateFormatter) -> Labeled = { topicDomain, dateUtils ->
        with(topicDomain) {
            PostHeaderRow(
                postId = id ?: "",
                title = title?.trim() ?: "",
                isPractice = isPractice ?: false,
                courseNumber = courseNumber ?: "",
                practiceNumber = practiceNumber ?: "",
                latestPost = latestPost,
                createdAt = dateUtils.formatRelativeTime(createdAt?.toLong().orZeroLong()),
                content = ContentPipeline.parseMarkdown(content),
                user = user,
                latestVotes = latestVotes,
                language = language ?: "",
                translatedContent = listOf(),
                isLocked = isLocked.orTrue()
            )
        }
    }
}
