package project.comment.events

/**
 * The comment events under the shorter names the comment screens use.
 */
typealias DisablesProjectComment = DisablesProjectCommentEvent
typealias EnableProjectComment = EnableProjectCommentEvent
