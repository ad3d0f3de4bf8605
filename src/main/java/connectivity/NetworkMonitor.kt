package connectivity

import connection.states.ConnectionState
import reactive.disposable.SubscriptionHandle
import reactive.observable.ReadOnlyObservable

interface NetworkMonitor {
    fun refresh()
    fun observeState(): SubscriptionHandle
    /**
     * May return null, so callers must handle a missing state stream.
     */
    fun stateFlow(): ReadOnlyObservable<ConnectionState>?
}
