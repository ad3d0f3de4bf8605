/*
 * Sealed root of the connection states, so `when` over them can be exhaustive.
 */
package connection.states

sealed class ConnectionState
