package reactive

import io.reactivex.rxjava3.core.Observable

/** RxJava's Observable, under the name the click stream extends. */
typealias EventStream<T> = Observable<T>
