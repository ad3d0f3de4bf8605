/*
 * Sealed base extended by the two dataless ListState singleton objects.
 */
package app.state2

sealed class ListState
