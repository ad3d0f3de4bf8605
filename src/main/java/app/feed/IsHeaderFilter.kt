/*
 * Matches loading and spacer rows only, the same test as IsHeaderOrTopicFilter.
 */
package app.feed

import app.comments.ui.SpacerRow
import app.loading2.LoadingRow
import app.paging.Labeled

val IsHeaderFilter: (Labeled) -> Boolean = { it is LoadingRow || it is SpacerRow }
