package app.purchase3

import android.os.Parcelable

/** A state of the subscription pack purchase button, kept across process death. */
sealed class PurchaseEventParcelable : Parcelable
