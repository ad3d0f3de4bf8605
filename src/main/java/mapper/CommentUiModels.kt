package mapper

import app.course.mapping.toCommentUiModel
import app.locale.LocaleProvider
import app.projectviewer.CommentRow
import comments.model.Comment

/**
 * The comment as a row of a project's comments list: translated automatically when the user asks
 * for it, with the reply and like actions shown to a signed-in user, and marked as the user's own
 * when [currentUserId] wrote it.
 */
fun Comment.toCommentUiModel(
    automaticTranslation: Boolean,
    isCurrentUserAuthenticated: Boolean,
    locale: LocaleProvider,
    currentUserId: String,
): CommentRow = toCommentUiModel(this, automaticTranslation, isCurrentUserAuthenticated, locale, currentUserId)
