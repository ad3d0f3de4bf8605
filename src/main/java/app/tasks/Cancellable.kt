package app.tasks

/** Work that can be called off (RxJava's cancellable resource). */
typealias Cancellable = io.reactivex.rxjava3.functions.Cancellable
