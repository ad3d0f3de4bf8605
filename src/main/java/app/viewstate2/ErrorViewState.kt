package app.viewstate2

/** The error view state, under the name the comment screens use for it. */
typealias ErrorViewState = Error
