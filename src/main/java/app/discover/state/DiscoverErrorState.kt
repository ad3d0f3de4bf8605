/*
 * Data-free singleton case of the sealed, non-Parcelable DiscoverStateBase.
 */
package app.discover.state

object DiscoverErrorState : DiscoverStateBase()
