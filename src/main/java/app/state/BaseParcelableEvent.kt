package app.state

import android.os.Parcelable

/**
 * Sealed Parcelable root. Its subclasses must sit in this package and module.
 */
sealed class BaseParcelableEvent : Parcelable
