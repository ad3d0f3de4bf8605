package app.functions

/** RxJava's function of any value, as the shared callback adapter (app.payment.CallbackAdapter) implements it. */
typealias Function = io.reactivex.rxjava3.functions.Function<Any?, Any?>
