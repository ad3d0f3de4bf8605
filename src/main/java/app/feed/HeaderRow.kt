package app.feed

/** The header row of a post's content: the row appendEmptyBlock drops before it appends the loading row. */
typealias HeaderRow = app.comments.ui.PostHeaderRow
