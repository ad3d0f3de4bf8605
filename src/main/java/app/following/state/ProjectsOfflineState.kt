/*
 * Data-free StateBase singleton; it declares nothing beyond its type.
 */
package app.following.state

object ProjectsOfflineState : StateBase()
