/*
 * Shared state for connectivity monitoring: the doze receiver and the network callback push
 * ConnectivityHelper snapshots into statusFlow, and cleanup later unregisters both.
 */
package app.network4

import connectivity.ConnectivityHelper
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject as StateLiveData

class ReactiveNetworkMonitor {

    /**
     * Must be assigned before cleanup runs, or reading it throws.
     */
    lateinit var networkCallback: NetworkStateCallback
    var connectivityHelper: ConnectivityHelper = ConnectivityHelper(ConnectivityHelper.Builder())
    val idleReceiver: DozeModeReceiver

    val statusFlow: StateLiveData<ConnectivityHelper>

    init {
        idleReceiver = DozeModeReceiver(this)
        // Serialized so that onNext calls from the receiver and the callback, on different
        // threads, stay ordered.
        statusFlow = PublishSubject.create<ConnectivityHelper>().toSerialized()
    }

    companion object {
        const val ZERO = 0
    }
}
