package Bo

/** The merged screen callbacks, imported here under this package. */
typealias ScreenActionLambda = app.observers.ScreenActionLambda
