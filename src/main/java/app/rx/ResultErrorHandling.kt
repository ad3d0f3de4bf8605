package app.rx

import app.content3.Result
import io.reactivex.rxjava3.core.Single

/** A failed request arrives as a Result.Failure instead of an error of the stream. */
fun <T : Any> Single<Result<T>>.handleErrors(): Single<Result<T>> = onErrorReturn { Result.Failure(it) }
