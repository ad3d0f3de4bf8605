package events

import project.comment.events.DisablesProjectCommentEvent
import project.comment.events.EnableProjectCommentEvent

/**
 * A comment the user liked: its id and its author's permalink, which its options need.
 */
typealias CommentAuthorEvent = EnableProjectCommentEvent

/**
 * A comment the user unliked: its id alone.
 */
typealias CommentIdEvent = DisablesProjectCommentEvent
