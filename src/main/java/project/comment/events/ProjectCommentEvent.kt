/*
 * Sealed base for project comment events, letting `when` branches cover each subtype.
 */
package project.comment.events

sealed class ProjectCommentEvent
