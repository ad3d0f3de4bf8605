/*
 * Matches the replies-title row, which updatePostStatsReducer removes before inserting it again
 * with the new count.
 */
package app.feed

import app.comments.ui.CommentsRepliesTitleRow
import app.paging.Labeled

val IsNoteItemFilter: (Labeled) -> Boolean = { it is CommentsRepliesTitleRow }
