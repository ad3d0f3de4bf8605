/*
 * Sealed parcelable root of the wish list view states, so a `when` over them can be exhaustive.
 */
package app.wishlist

import android.os.Parcelable

sealed class ViewState : Parcelable
