package rxutils

import app.content3.Result
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import rx.RxUtils

/** The stream's values as Results, under the name this package imports it by (see rx.toResult). */
fun <T : Any> Single<T>.toResult(): Single<Result<T>> = RxUtils.toResult(this)

fun <T : Any> Observable<T>.toResult(): Observable<Result<T>> = RxUtils.toObservableResult(this)

/** The stream's completion, its value dropped. */
fun <T : Any> Single<T>.toCompletable(): Completable = ignoreElement()
