package reactive

/** RxJava's flatMap of a Single, as the shared handlers build it directly. */
typealias FlatMapOperation<T, R> = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<T, R>

/** RxJava's doOnEvent of a Single, as the shared handlers build it directly. */
typealias DoOnEventOperation<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoOnEvent<T>
