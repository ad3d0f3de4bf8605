package app.categories

import android.os.Parcelable

/**
 * Sealed Parcelable parent of the idle and flag singleton states.
 */
sealed class ElveMexSingletonBase : Parcelable
