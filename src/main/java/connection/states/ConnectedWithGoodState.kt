/*
 * Connection state that carries the name of the connection type.
 */
package connection.states

data class ConnectedWithGoodState(val typeName: String) : ConnectionState()
