package app.callbacks

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Once the work completes, emits [value]. */
fun <T : Any> Completable.thenReturn(value: T): Single<T> = toSingleDefault(value)
