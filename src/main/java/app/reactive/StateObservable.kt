package app.reactive

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Emits the current value of [state] and each later one to every subscriber, until it disposes.
 * LiveData is observed on the main thread, where it delivers its values: a subscription made or
 * disposed on another thread (subscribeOn) starts or ends there.
 */
class StateObservable<T : Any>(private val state: LiveData<T>) : Observable<T>() {

    override fun subscribeActual(observer: io.reactivex.rxjava3.core.Observer<in T>) {
        val forwarder = Observer<T> { value -> observer.onNext(value) }
        observer.onSubscribe(Disposable.fromAction { onMainThread { state.removeObserver(forwarder) } })
        onMainThread { state.observeForever(forwarder) }
    }

    private fun onMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else Handler(Looper.getMainLooper()).post(action)
    }
}
