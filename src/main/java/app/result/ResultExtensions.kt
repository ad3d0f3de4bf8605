package app.result

import app.content3.Result
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import apierror.ErrorMapper
import rx.RxUtils

/** The stream's values as Results, under the name this package imports it by (see rx.toResult). */
fun <T : Any> Single<T>.toResult(): Single<Result<T>> = RxUtils.toResult(this)

fun <T : Any> Observable<T>.toResult(): Observable<Result<T>> = RxUtils.toObservableResult(this)

/** This value as a successful Result. */
fun <T> T.success(): Result<T> = Result.Success(this)

/** The stream with its errors replaced by the ones [errorParser] makes of them (see RxUtils.mapErrors). */
fun <T : Any> Single<T>.handleErrors(errorParser: ErrorMapper): Single<T> = RxUtils.mapErrors(this, errorParser)
