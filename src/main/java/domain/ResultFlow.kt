package domain

/** A use case's result, imported here under this package. */
typealias ResultFlow = app.result.ResultFlow
