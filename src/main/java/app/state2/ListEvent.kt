/*
 * Sealed base extended by the list event objects and RemoveListFirstFailureEvent.
 */
package app.state2

sealed class ListEvent
