package extensions

/** The view visibility helpers in their static form, imported here under this package. */
typealias ViewExtensions = app.ui.ViewExtensions
