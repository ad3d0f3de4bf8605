/*
 * Sealed, Parcelable root of purchase view states; every subclass implements describeContents and
 * writeToParcel.
 */
package app.purchase6

import android.os.Parcelable

sealed class PurchaseViewState : Parcelable
