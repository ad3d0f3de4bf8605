/*
 * Sealed Parcelable parent of DiscoverOpenSignal and DiscoverRefreshSignal, allowing exhaustive
 * when branches.
 */
package app.discover.state

import android.os.Parcelable

sealed class DiscoverSignalBase : Parcelable
