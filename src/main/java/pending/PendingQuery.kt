package pending

/** The search a results view leaves for later (the deferred action's kind 2), imported here under this name. */
typealias PendingQuery = app.deeplink.DeferredAction
