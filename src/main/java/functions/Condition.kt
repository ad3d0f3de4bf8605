package functions

/** RxJava's predicate, imported here under this name. */
typealias Condition<T> = io.reactivex.rxjava3.functions.Predicate<T>
