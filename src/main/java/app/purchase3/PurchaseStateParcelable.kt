/*
 * Sealed Parcelable base; concrete subclasses must implement writeToParcel and describeContents.
 */
package app.purchase3

import android.os.Parcelable

public sealed class PurchaseStateParcelable : Parcelable
