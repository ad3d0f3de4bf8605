package streams

/**
 * A course source's one answer, a Single under this name: every source that implements the
 * interfaces using it answers once, with a Single.
 */
typealias Source<T> = io.reactivex.rxjava3.core.Single<T>
