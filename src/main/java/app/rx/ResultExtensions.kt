package app.rx

import app.content3.Result
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import rx.RxUtils

/** The stream's values as Results, under the name this package imports it by (see rx.toResult). */
fun <T : Any> Single<T>.toResult(): Single<Result<T>> = RxUtils.toResult(this)

fun <T : Any> Observable<T>.toResult(): Observable<Result<T>> = RxUtils.toObservableResult(this)

/** The same as toResult, under the name the profile's view models call it by. */
fun <T : Any> Single<T>.mapToResult(): Single<Result<T>> = RxUtils.toResult(this)

/** The same as toResult, under the name the course player's view model calls it by. */
fun <T : Any> Single<T>.asResult(): Single<Result<T>> = RxUtils.toResult(this)
