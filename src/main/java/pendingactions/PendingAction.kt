package pendingactions

/** The pending action, under the package the callbacks import it from. */
typealias PendingAction = app.actions.PendingAction
