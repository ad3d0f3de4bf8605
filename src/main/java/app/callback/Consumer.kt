package app.callback

/** RxJava's consumer of any value, under the name the shrunk build gave it. */
typealias Consumer = io.reactivex.rxjava3.functions.Consumer<Any?>
