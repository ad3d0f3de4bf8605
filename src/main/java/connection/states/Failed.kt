/*
 * Connection state with no data, shared as a single object instance.
 */
package connection.states

object Failed : ConnectionState()
