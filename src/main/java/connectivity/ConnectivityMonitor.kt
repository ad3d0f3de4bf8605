/*
 * Tracks device connectivity and republishes it as ConnectionState values through a
 * BehaviorSubject, which callers read as a read-only stream. The constructor registers this object
 * for internet, non-restricted networks. Each capability change calls refresh, which after a delay
 * disposes the previous pipeline and builds a new one with observeState. That pipeline registers a
 * fresh ReactiveNetworkMonitor with the system and emits the current connectivity followed by
 * mapped status changes. It drops consecutive duplicates and hands each value on the main thread
 * to NetworkStateListener, which writes the state subject.
 */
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
import connectivity.ConnectivityHelper as ConnectivityInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable as FlowSource
import io.reactivex.rxjava3.core.BackpressureStrategy as OverflowStrategy
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import io.reactivex.rxjava3.internal.operators.flowable.FlowableDoAfterNext as AfterItemFlowable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableConcatArray as ConcatArrayFlowable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableDistinctUntilChanged as DistinctFlowable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty as EmptyFlowable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableDoOnLifecycle as LifecycleHookFlowable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFlatMap as MergingFlowable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableScalarXMap as ScalarMappedFlowable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableJust as SingleItemFlowable
import io.reactivex.rxjava3.internal.functions.ObjectHelper as Checks
import io.reactivex.rxjava3.internal.functions.Functions as FunctionConstants
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher as PublisherObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide as ReadOnlyObservable
import io.reactivex.rxjava3.operators.ScalarSupplier as ScalarSource
import io.reactivex.rxjava3.schedulers.Schedulers as WorkSchedulers
import org.reactivestreams.Publisher as StreamSource
import io.reactivex.rxjava3.subjects.BehaviorSubject as ActionHandler

class ConnectivityMonitor(
    val context: Context?,
    val connectivityManager: ConnectivityManager,
    val handler: Handler
) : ConnectivityManager.NetworkCallback(), NetworkMonitor {

    init {
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED).build(), this)
        ActionHandler.createDefault(false)
    }

    /**
     * Seeded with Failed, so a subscriber that arrives before the first listener update sees
     * Failed; after that, the subject replays only the latest state.
     */
    val state: ActionHandler<ConnectionState>? =
        ActionHandler.createDefault<ConnectionState>(Objects.requireNonNull(Failed, "defaultValue is null"))

    /**
     * Holds only the pipeline started by refresh; a handle returned by a direct observeState call
     * is not stored here.
     */
    private var subscription: SubscriptionHandle? = null

    override fun refresh() {
        // Each call posts its own runnable and earlier posts are not removed. Three capability
        // changes in a burst therefore rebuild the pipeline three times, 500 ms after each post,
        // with each run disposing the one before.
        handler.postDelayed({
            subscription?.dispose()
            subscription = observeState()
        }, 500)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        refresh()
    }

    /**
     * Wraps the subject in a fresh hiding observable on each call, so callers can subscribe but
     * cannot cast back to the subject and push values.
     */
    override fun stateFlow(): ReadOnlyObservable<ConnectionState>? = state?.let { ReadOnlyObservable(it) }

    override fun observeState(): SubscriptionHandle {
        val networkMonitor = ReactiveNetworkMonitor()
        // Fails with IllegalArgumentException when the monitor was built without a context.
        val context = context ?: throw IllegalArgumentException("context == null")
        // Shadows the constructor's manager; the registration and cleanup below use the one
        // fetched from the context.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        networkMonitor.networkCallback = NetworkStateCallback(networkMonitor, context)

        val intentFilter = IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
        context.registerReceiver(networkMonitor.idleReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)

        connectivityManager.registerDefaultNetworkCallback(networkMonitor.networkCallback)

        // LATEST keeps only the newest status while the downstream is busy.
        val latestStatus = networkMonitor.statusFlow.toFlowable(OverflowStrategy.LATEST)
        // The last argument runs when the downstream cancels, so disposing the returned handle
        // hands the monitor, manager and context to ReactiveNetworkCleanup.
        val withCleanup = LifecycleHookFlowable(
            latestStatus,
            FunctionConstants.emptyConsumer(),
            FunctionConstants.EMPTY_LONG_CONSUMER,
            ReactiveNetworkCleanup(networkMonitor, connectivityManager, context)
        )
        val afterItem = AfterItemFlowable(withCleanup, MonitorStep(networkMonitor, 16))
        val mapper = MonitorMapper(networkMonitor, 26)

        // Flat-maps every status through the mapper; a scalar source is mapped directly
        val bufferSize = FlowSource.bufferSize()
        // bufferSize() is 128 unless the rx3.buffer-size property overrides it. It serves as both
        // the concurrency limit and the prefetch, and verifyPositive throws for zero or a negative
        // value.
        Checks.verifyPositive(bufferSize, "maxConcurrency")
        Checks.verifyPositive(bufferSize, "bufferSize")
        val afterItemSource: Any = afterItem
        val merged: FlowSource<*> = if (afterItemSource is ScalarSource<*>) {
            val value = afterItemSource.get()
            if (value == null) EmptyFlowable.INSTANCE else ScalarMappedFlowable.scalarXMap(value as ConnectivityInfo, mapper)
        } else {
            MergingFlowable(afterItem, mapper, false, bufferSize, bufferSize)
        }

        // Starts with the current connectivity and skips repeated values
        val initial = SingleItemFlowable(ConnectivityInfo.fromContext(context))
        val sources = arrayOf<StreamSource<*>>(initial, merged)
        @Suppress("UNCHECKED_CAST")
        val concatenated = ConcatArrayFlowable(sources as Array<StreamSource<out ConnectivityInfo>>, false)
        // Duplicates are judged with ConnectivityInfo's equals on the whole value, since the key
        // function is identity.
        val distinct = DistinctFlowable(concatenated, FunctionConstants.identity(), Checks.equalsPredicate())

        // Work is subscribed on the io scheduler and delivered on the main thread. Because no
        // error handler is given, an error reaches RxJavaPlugins as
        // OnErrorNotImplementedException.
        return PublisherObservable(distinct)
            .subscribeOn(WorkSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NetworkStateListener(this), FunctionConstants.ON_ERROR_MISSING)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
