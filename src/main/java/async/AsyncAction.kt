package async

/** Asynchronous work with no value, under the name the merged callbacks give it. */
typealias AsyncAction = io.reactivex.rxjava3.core.Completable
