/*
 * Data-less singleton subclass of the sealed EventBase hierarchy.
 */
package app.following.state

object EmptyEvent: EventBase()
