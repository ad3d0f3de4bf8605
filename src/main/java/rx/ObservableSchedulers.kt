package rx

import io.reactivex.rxjava3.core.Observable

/** [applySchedulers] for an Observable, under the name the download view models call it by. */
fun <T : Any> Observable<T>.applyObservableSchedulers(): Observable<T> = applySchedulers()
