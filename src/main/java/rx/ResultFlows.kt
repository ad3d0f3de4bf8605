package rx

import apierror.ErrorMapper
import app.content3.Result
import io.reactivex.rxjava3.core.Single

/** A Failure's error replaced by the one the app's ErrorMapper makes of it; a Success passes as it is. */
fun <T : Any> Single<Result<T>>.toResultFlow(mapper: ErrorMapper): Single<Result<T>> =
    map { result -> if (result is Result.Failure) Result.Failure(mapper.mapException(result.error)) else result }
