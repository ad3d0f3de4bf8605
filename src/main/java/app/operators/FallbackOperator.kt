package app.operators

/** RxJava's Maybe.switchIfEmpty(Single) operator, under the name the merged actions build it by. */
typealias FallbackOperator<T> = io.reactivex.rxjava3.internal.operators.maybe.MaybeSwitchIfEmptySingle<T>
