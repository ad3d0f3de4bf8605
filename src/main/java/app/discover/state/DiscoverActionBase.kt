/*
 * Sealed Parcelable parent of DiscoverBackSignal and DiscoverRetrySignal, allowing exhaustive when
 * branches.
 */
package app.discover.state

import android.os.Parcelable

sealed class DiscoverActionBase : Parcelable
