package app.reactive

/** RxJava's consumer, imported here under this name. */
typealias ValueConsumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
