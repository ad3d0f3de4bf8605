package Am

/** The shared switch action, imported here under this package. */
typealias SwitchAction = app.ui.actions2.SwitchAction
