/*
 * Turns clicks on a view into a stream of Unit events. Subscribing off the main thread gives the
 * observer an ErrorNotification and then an IllegalStateException. On the main thread, one
 * ClickListener serves as both the view's listener and the subscription's disposable.
 */
package app.clicks

import android.os.Looper
import android.view.View
import disposables.ErrorNotification
import functions.ErrorLogger
import mainthread.BaseDisposable
import reactive.EventObserver
import reactive.EventStream

class ClickObservable(val view: View) : EventStream<Unit>() {

    override fun subscribeActual(observer: EventObserver<in Unit>) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val error = ErrorNotification(ErrorLogger.noOp)
            observer.onSubscribe(error)
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return
        }

        val listener = ClickListener(view, observer)
        // The observer gets its disposable before the listener is attached, so it can dispose
        // before any click arrives.
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    class ClickListener(
            val view: View,
            val observer: EventObserver<in Unit>)
        : BaseDisposable(), View.OnClickListener {

        override fun onClick(v: View) {
            if (!disposed.get()) observer.onNext(Unit)
        }

        override fun dispose() {
            super.dispose()
            view.setOnClickListener(null)
        }
    }
}
