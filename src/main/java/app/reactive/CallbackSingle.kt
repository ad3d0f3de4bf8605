package app.reactive

import app.content3.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * A request whose outcome, success or failure, arrives as a [Result] on the main thread;
 * [onSubscribe] runs when the request is sent.
 */
@Suppress("FunctionName")
fun <T : Any> CallbackSingle(source: Single<T>, onSubscribe: Consumer<Disposable>): Single<Result<T>> =
    rx.RxUtils.singleOnMain(source).doOnSubscribe(onSubscribe)
