/*
 * Connection state that carries the name of the connection type.
 */
package connection.states

data class ConnectedWithMeteredState(val typeName: String) : ConnectionState()
