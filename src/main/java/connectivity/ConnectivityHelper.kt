package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * A snapshot of the device's connectivity: state, type and details of the active network as
 * ConnectivityManager reports it. An empty [Builder] gives the unknown snapshot that stands for
 * "nothing known yet" and for a dozing device.
 */
class ConnectivityHelper(builder: Builder) {
    private val networkState: NetworkInfo.State = builder.state
    private val networkDetailedState: NetworkInfo.DetailedState? = builder.detailedState
    private val networkType: Int = builder.type
    private val networkTypeName: String = builder.typeName

    fun state(): NetworkInfo.State = networkState

    fun detailedState(): NetworkInfo.DetailedState? = networkDetailedState

    fun type(): Int = networkType

    fun typeName(): String = networkTypeName

    override fun equals(other: Any?): Boolean =
        other is ConnectivityHelper && other.networkState == networkState &&
            other.networkDetailedState == networkDetailedState && other.networkType == networkType &&
            other.networkTypeName == networkTypeName

    override fun hashCode(): Int =
        ((networkState.hashCode() * 31 + (networkDetailedState?.hashCode() ?: 0)) * 31 + networkType) * 31 +
            networkTypeName.hashCode()

    class Builder {
        var state: NetworkInfo.State = NetworkInfo.State.DISCONNECTED
        var detailedState: NetworkInfo.DetailedState? = NetworkInfo.DetailedState.IDLE
        var type: Int = -1
        var typeName: String = "NONE"
    }

    companion object {
        /**
         * The connectivity of the active network now; without one, the unknown snapshot.
         */
        @Suppress("DEPRECATION")
        fun fromContext(context: Context): ConnectivityHelper {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = manager?.activeNetworkInfo ?: return ConnectivityHelper(Builder())
            val builder = Builder()
            builder.state = info.state
            builder.detailedState = info.detailedState
            builder.type = info.type
            builder.typeName = info.typeName
            return ConnectivityHelper(builder)
        }
    }
}
