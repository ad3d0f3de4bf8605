/*
 * Data-free singleton case of DiscoverStateBase, alongside DiscoverErrorState.
 */
package app.discover.state

object DiscoverLoadingState : DiscoverStateBase()
