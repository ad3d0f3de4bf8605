package app.viewstate2

/** The loading view state, under the name the comment screens use for it. */
typealias LoadingViewState = Loading
