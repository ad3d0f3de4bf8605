package app.viewactions

/** The shared view action, imported here under this package. */
typealias ViewAction = app.ui.actions2.ViewAction
