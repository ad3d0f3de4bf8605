package reactive

import io.reactivex.rxjava3.core.Observer

/** RxJava's Observer, under the name the click stream emits to. */
typealias EventObserver<T> = Observer<T>
