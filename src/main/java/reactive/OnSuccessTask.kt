package reactive

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** The request [source], with [onStart] told when it is subscribed to, before its result. */
@Suppress("FunctionName")
fun <T : Any> OnSuccessTask(source: Single<T>, onStart: Consumer<Disposable>): Single<T> = source.doOnSubscribe(onStart)
