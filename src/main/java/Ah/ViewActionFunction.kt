package Ah

/** The merged screen callbacks, imported here under this package. */
typealias ViewActionFunction = app.actions.ViewActionFunction
