package app.operators

/** RxJava's Single.filter operator (a Maybe of the value that passes), under the name the merged actions build it by. */
typealias FilterOperator<T> = io.reactivex.rxjava3.internal.operators.maybe.MaybeFilterSingle<T>
