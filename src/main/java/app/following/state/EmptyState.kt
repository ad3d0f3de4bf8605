/*
 * Data-less singleton subclass of the sealed StateBase hierarchy.
 */
package app.following.state

object EmptyState: StateBase()
