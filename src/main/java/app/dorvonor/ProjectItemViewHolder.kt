package app.dorvonor

/** The project row's holder, under the name its click callback casts it to. */
typealias ProjectItemViewHolder = ProjectRowViewHolder
