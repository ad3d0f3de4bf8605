/*
 * Project comment event carrying only the comment id.
 */
package project.comment.events

data class DisablesProjectCommentEvent(
    val commentId: String
) : ProjectCommentEvent()
