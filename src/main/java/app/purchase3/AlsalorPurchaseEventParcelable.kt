package app.purchase3

import android.os.Parcelable

/** A state of the bundle (Alsalor pack) purchase button, kept across process death. */
sealed class AlsalorPurchaseEventParcelable : Parcelable
