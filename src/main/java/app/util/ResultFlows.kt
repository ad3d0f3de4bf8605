package app.util

import app.content3.Result
import io.reactivex.rxjava3.core.Single
import rx.RxUtils

/** The Single's value or error as a Result, the flow that the use cases hand on. */
fun <T : Any> Single<T>.toResultFlow(): Single<Result<T>> = RxUtils.toResult(this)
