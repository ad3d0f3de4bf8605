package streams

/** A one-shot backend result: a Single, under the name the course sources use. */
typealias Stream<T> = io.reactivex.rxjava3.core.Single<T>
