package functions

/** RxJava's mapping function, imported here under this name. */
typealias Mapper<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
