/*
 * Sealed parent of ScrollToPosition; unlike the action and signal bases, it is not Parcelable.
 */
package app.discover.state

sealed class DiscoverEventBase
