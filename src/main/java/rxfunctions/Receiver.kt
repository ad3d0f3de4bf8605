package rxfunctions

/** RxJava's consumer, imported here under this name. */
typealias Receiver<T> = io.reactivex.rxjava3.functions.Consumer<T>
