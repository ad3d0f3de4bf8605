package app.rx

import apierror.ErrorMapper
import app.content3.Result
import io.reactivex.rxjava3.core.Single
import rx.RxUtils
import rx.mapErrors

/** Replaces each error with the one [mapper] makes of it, then hands the outcome on as a Result. */
fun <T : Any> Single<T>.processResult(mapper: ErrorMapper): Single<Result<T>> = RxUtils.toResult(mapErrors(mapper))
