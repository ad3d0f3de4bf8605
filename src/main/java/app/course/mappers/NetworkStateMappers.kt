/*
 * Reduces a connection state to an availability flag, callable as isNetworkAvailable or through
 * the object's invoke.
 */
package app.course.mappers

import connection.states.ConnectedWithGoodState
import connection.states.ConnectedWithMeteredState
import connection.states.ConnectionState
import connection.states.Disconnected
import connection.states.Failed
import connection.states.Unknown

object NetworkStateMappers {

    // region Mapper
    val isNetworkAvailable: (networkState: ConnectionState) -> Boolean =
        object : (ConnectionState) -> Boolean {
            override fun invoke(networkState: ConnectionState): Boolean =
                when (networkState) {
                    // Only Disconnected means unavailable; Unknown and Failed both count as
                    // available. The when has no else, so a new ConnectionState subtype stops
                    // compiling until it gets a branch here.
                    Disconnected -> false
                    is ConnectedWithGoodState -> true
                    is ConnectedWithMeteredState -> true
                    Unknown -> true
                    Failed -> true
                }
        }
    // endregion

    /** [isNetworkAvailable], called on the object as the course content does. */
    operator fun invoke(networkState: ConnectionState): Boolean = isNetworkAvailable(networkState)
}
