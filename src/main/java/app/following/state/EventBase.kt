/*
 * Sealed root for events, so a when over it can cover every subclass.
 */
package app.following.state

sealed class EventBase
