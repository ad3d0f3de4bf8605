package connectivity

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.PowerManager
import connection.states.ConnectionState
import connection.states.Failed
import java.util.Objects
import network.hooks.MonitorStep
import network.mappers.MonitorMapper
import app.network4.NetworkStateCallback
import app.network4.ReactiveNetworkCleanup
import app.network4.ReactiveNetworkMonitor
import network.status.ConnectivityInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import reactive.core.FlowSource
import reactive.core.OverflowStrategy
import reactive.disposable.SubscriptionHandle
import reactive.flowable.AfterItemFlowable
import reactive.flowable.ConcatArrayFlowable
import reactive.flowable.DistinctFlowable
import reactive.flowable.EmptyFlowable
import reactive.flowable.LifecycleHookFlowable
import reactive.flowable.MergingFlowable
import reactive.flowable.ScalarMappedFlowable
import reactive.flowable.SingleItemFlowable
import reactive.functions.Checks
import reactive.functions.FunctionConstants
import reactive.observable.PublisherObservable
import reactive.observable.ReadOnlyObservable
import reactive.scalar.ScalarSource
import reactive.schedulers.WorkSchedulers
import reactive.streams.StreamSource
import reactive.subject.ActionHandler

class ConnectivityMonitor(
    val context: Context?,
    val connectivityManager: ConnectivityManager,
    val handler: Handler
) : ConnectivityManager.NetworkCallback(), NetworkMonitor {

    /**
     * Listens only for networks that have internet and are not restricted. Every capability change
     * on such a network schedules a refresh.
     */
    init {
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED).build(), this)
        ActionHandler(false)
    }

    /**
     * Holds Failed until the first connectivity item is delivered.
     */
    val state: ActionHandler<ConnectionState>? =
        ActionHandler<ConnectionState>(Objects.requireNonNull(Failed, "defaultValue is null"))

    override fun refresh() {
        // Waits 500 ms on the handler, then starts a fresh observation. Each call creates its own
        // subscription.
        handler.postDelayed({ observeState() }, 500)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        refresh()
    }

    override fun stateFlow(): ReadOnlyObservable<ConnectionState>? = state?.let { ReadOnlyObservable(it) }

    override fun observeState(): SubscriptionHandle {
        val networkMonitor = ReactiveNetworkMonitor()
        // Throws when the monitor was built without a context, because receivers and callbacks
        // need one.
        val context = context ?: throw IllegalArgumentException("context == null")
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        networkMonitor.networkCallback = NetworkStateCallback(networkMonitor, context)

        val intentFilter = IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
        // Not exported, so other apps cannot send device-idle broadcasts to this receiver.
        context.registerReceiver(networkMonitor.idleReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)

        connectivityManager.registerDefaultNetworkCallback(networkMonitor.networkCallback)

        // LATEST keeps only the newest status when downstream is slower than the callbacks.
        val latestStatus = networkMonitor.statusFlow.toStream(OverflowStrategy.LATEST)
        val withCleanup = LifecycleHookFlowable(
            latestStatus,
            FunctionConstants.EMPTY_CONSUMER,
            FunctionConstants.EMPTY_LONG_CONSUMER,
            ReactiveNetworkCleanup(networkMonitor, connectivityManager, context)
        )
        val afterItem = AfterItemFlowable(withCleanup, MonitorStep(networkMonitor, 16))
        val mapper = MonitorMapper(networkMonitor, 26)

        // Flat-maps every status through the mapper; a scalar source is mapped directly
        val bufferSize = FlowSource.bufferSize
        // One buffer size serves as both the merge concurrency and the prefetch, and both must be
        // positive.
        Checks.requirePositive(bufferSize, "maxConcurrency")
        Checks.requirePositive(bufferSize, "bufferSize")
        val afterItemSource: Any = afterItem
        // A scalar source is mapped once without a merge. A null scalar yields an empty stream.
        val merged: FlowSource<*> = if (afterItemSource is ScalarSource<*>) {
            val value = afterItemSource.get()
            if (value == null) EmptyFlowable.INSTANCE else ScalarMappedFlowable(value, mapper)
        } else {
            MergingFlowable(afterItem, mapper, false, bufferSize, bufferSize)
        }

        // Starts with the current connectivity and skips repeated values
        val initial = SingleItemFlowable(ConnectivityInfo.from(context))
        val sources = arrayOf<StreamSource<*>>(initial, merged)
        val concatenated = ConcatArrayFlowable(sources, false)
        val distinct = DistinctFlowable(concatenated, FunctionConstants.IDENTITY, Checks.EQUALS)

        // Work runs on the io scheduler, but items reach NetworkStateListener on the main thread.
        // Errors go to the shared error consumer.
        return PublisherObservable(distinct)
            .subscribeOn(WorkSchedulers.io)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NetworkStateListener(this), FunctionConstants.ERROR_CONSUMER)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
