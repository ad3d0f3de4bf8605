/*
 * Matches loading, spacer and comment rows, so that replaceFilteredCommentsReducer can clear the
 * whole comment section.
 */
package app.feed

import app.comments.ui.CommentRow
import app.comments.ui.SpacerRow
import app.loading2.LoadingRow
import app.paging.Labeled

val IsCommentItemFilter: (Labeled) -> Boolean =
    { it is LoadingRow || it is SpacerRow || it is CommentRow }
