package app.projectviewer

/** The project comment row, under the name its callers import. */
typealias CommentRow = ProjectViewerOneCommentRow
