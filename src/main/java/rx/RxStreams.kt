package rx

import apierror.ErrorMapper
import app.content3.Result
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** Work on the io scheduler, results on the main thread. */
fun <T : Any> schedule(source: Observable<T>): Observable<T> = source.applySchedulers()

/**
 * Errors are replaced by the ones the app's ErrorMapper makes of them, and every value or error
 * then arrives as a Result, so the stream does not end on the first failure's signal.
 */
fun <T : Any> withErrorParser(source: Observable<T>, errorMapper: ErrorMapper): Observable<Result<T>> =
    source.mapErrors(errorMapper).toResult()

/**
 * Errors replaced by the ones the app's ErrorMapper makes of them, and the value or error then arrives as a Result,
 * as the home carousels' consumer reads it: [withErrorParser] for one value.
 */
fun <T : Any> Single<T>.applyErrorParser(errorMapper: ErrorMapper): Single<Result<T>> = RxUtils.toResult(mapErrors(errorMapper))
