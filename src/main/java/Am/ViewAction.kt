package Am

/** The shared view action, imported here under its shrunk package. */
typealias ViewAction = app.ui.actions2.ViewAction
