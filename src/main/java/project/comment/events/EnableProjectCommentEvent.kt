/*
 * Project comment event carrying a comment id and its permalink.
 */
package project.comment.events

data class EnableProjectCommentEvent(
    val commentId: String,
    val permalink: String
) : ProjectCommentEvent()
