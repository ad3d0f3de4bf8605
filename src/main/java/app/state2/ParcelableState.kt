/*
 * Sealed Parcelable base for ParcelableEventObject and WishlistSuccessState.
 */
package app.state2

import android.os.Parcelable

sealed class ParcelableState : Parcelable
