package download

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

// The download manager's merged callbacks (CourseDownloadMapper, CrossProcessLock, MultiCallback ...) are
// typed Function<Any?, Any?> and return the next Single; these flatMaps chain through them.

/** Continues with the Single that [mapper] returns for the value. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Single<T>.flatMap(mapper: Function<in T, Any?>): Single<Any> =
    flatMap { value: T -> mapper.apply(value) as SingleSource<Any> }

/** Continues each value with the Single that [mapper] returns for it. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Observable<T>.flatMap(mapper: Function<in T, out SingleSource<*>>): Observable<Any> =
    flatMapSingle { value: T -> mapper.apply(value) as SingleSource<Any> }
