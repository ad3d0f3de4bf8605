/*
 * Exposes RxBinding's after-text-change events of a TextView as an Observable subclass and passes
 * each subscriber straight through to that stream.
 */
package textevents

import android.widget.TextView
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/** The after-text-change events of [view] (RxBinding's), the current text first. */
class AfterTextChangeEventObservable(private val view: TextView) : Observable<TextViewAfterTextChangeEvent>() {
    override fun subscribeActual(observer: Observer<in TextViewAfterTextChangeEvent>) {
        // The observer is handed over unwrapped, so RxBinding alone delivers events and disposal.
        view.afterTextChangeEvents().subscribe(observer)
    }
}
