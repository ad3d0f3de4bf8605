package app.projectviewer

/** The holder of a project comment row, under the name its callers import. */
typealias CommentViewHolder = ProjectViewerOneCommentRow.CommentViewHolder
