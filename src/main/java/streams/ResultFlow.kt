package streams

/** A use case's result of type [T], imported here under this package. */
typealias ResultFlow<T> = resultflow.ResultFlow<T>
