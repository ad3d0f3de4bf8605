package app.textfield

/** RxJava's consumer of any value, imported here under this name. */
typealias ValueConsumer = io.reactivex.rxjava3.functions.Consumer<Any?>
