package app.result

/** A use case's result, under the name the shrunk build gave it: a Single of any value. */
typealias ResultFlow = io.reactivex.rxjava3.core.Single<*>
