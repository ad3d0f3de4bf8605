package Bo

/** The merged screen callbacks, imported here under this package. */
typealias ScreenQueryLambda = app.observers.ScreenQueryLambda
