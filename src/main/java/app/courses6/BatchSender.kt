package app.courses6

import io.reactivex.rxjava3.core.Observable

/**
 * T is contravariant, so a sender of a supertype can stand in for a sender of a subtype.
 */
interface BatchSender<in T> {
    fun sendBatch(batch: List<T>): Observable<Unit>
}
