/*
 * Contract that ConnectivityMonitor fulfils: rebuild the connectivity pipeline, start one and
 * return its handle, and expose connection states as a read-only, nullable stream.
 */
package connectivity

import connection.states.ConnectionState
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide as ReadOnlyObservable

interface NetworkMonitor {
    fun refresh()
    fun observeState(): SubscriptionHandle
    fun stateFlow(): ReadOnlyObservable<ConnectionState>?
}
