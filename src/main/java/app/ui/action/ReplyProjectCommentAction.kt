/*
 * Singleton action named REPLY_PROJECT_COMMENT, tied to its drawable and string resources.
 */
package app.ui.action

import app.R

object ReplyProjectCommentAction : ActionType(
    "REPLY_PROJECT_COMMENT",
    R.drawable.ic_action_reply,
    R.string.project_reply_label
)
