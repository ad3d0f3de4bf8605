package app.reactive

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Emits the current value of [state] and each later one to every subscriber, until it disposes.
 * Subscribe on the main thread, where LiveData delivers its values.
 */
class StateObservable<T : Any>(private val state: LiveData<T>) : Observable<T>() {

    override fun subscribeActual(observer: io.reactivex.rxjava3.core.Observer<in T>) {
        val forwarder = Observer<T> { value -> observer.onNext(value) }
        observer.onSubscribe(Disposable.fromAction { state.removeObserver(forwarder) })
        state.observeForever(forwarder)
    }
}
