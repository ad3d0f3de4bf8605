/*
 * Matches the post header and replies-title rows, which addPostHeaderReducer removes before adding
 * both again.
 */
package app.feed

import app.comments.ui.CommentsHeaderRow
import app.comments.ui.CommentsRepliesTitleRow
import app.paging.Labeled

val IsPostItemFilter: (Labeled) -> Boolean =
    { it is CommentsHeaderRow || it is CommentsRepliesTitleRow }
