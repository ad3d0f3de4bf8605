package reactive

/** RxJava's flatMap of a Single, as the shared handlers build it directly. */
typealias FlatMapOperation<T, R> = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<T, R>

/**
 * RxJava's doOnSubscribe of a Single, as the shared handlers build it directly: its callback is a
 * Consumer of the subscription (the plan change's caller hands it one).
 */
typealias DoOnEventOperation<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe<T>
