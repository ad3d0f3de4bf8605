package resultflow

/** A use case's result of type [T], under the name the shrunk build gave it: a Single of [T]. */
typealias ResultFlow<T> = io.reactivex.rxjava3.core.Single<T>
