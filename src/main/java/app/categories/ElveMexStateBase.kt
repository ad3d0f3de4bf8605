package app.categories

import android.os.Parcelable

/**
 * Sealed Parcelable parent of the loading and success states.
 */
sealed class ElveMexStateBase : Parcelable
