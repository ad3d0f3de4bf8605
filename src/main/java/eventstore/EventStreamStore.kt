package eventstore

import analytics3.EventStreamRegistry
import androidx.lifecycle.Observer
import app.network.headers.BaseHeaders
import app.network3.RequestFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * The registry's named event streams as Rx streams: [fetch] emits each event published on the
 * stream named [path] while subscribed. The registry's streams are LiveData, so they are observed
 * and released on the main thread.
 */
class EventStreamStore(private val registry: EventStreamRegistry) : RequestFactory {

    override fun fetch(path: String): Observable<BaseHeaders> = Observable.create<BaseHeaders> { emitter ->
        val stream = registry.getStream(path)
        // LiveData hands a new observer the last event at once: one published before this subscription isn't passed on.
        val last = stream.value
        val observer = Observer<BaseHeaders> { headers -> if (headers !== last) emitter.onNext(headers) }
        stream.observeForever(observer)
        emitter.setCancellable { stream.removeObserver(observer) }
    }
        .subscribeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(AndroidSchedulers.mainThread())
}
