/*
 * Sealed, non-Parcelable parent of the loading and error singleton cases.
 */
package app.discover.state

sealed class DiscoverStateBase
