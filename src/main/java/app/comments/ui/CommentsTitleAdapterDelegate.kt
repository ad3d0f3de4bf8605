package app.comments.ui

/** The comments title row: its layout holds the whole title, so a plain holder shows it. */
typealias CommentsTitleAdapterDelegate = app.viewholder4.ItemViewHolderFactory
