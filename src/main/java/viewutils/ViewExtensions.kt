package viewutils

/** The view helpers; they stand in app.ui under the same name. */
typealias ViewExtensions = app.ui.ViewExtensions
