package app.rx

/** RxJava's Single.flatMap operator, under the name the merged actions build it by. */
typealias FlatMapOperator<T, R> = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<T, R>
