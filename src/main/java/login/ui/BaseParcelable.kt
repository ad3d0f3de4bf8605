package login.ui

import android.os.Parcelable

/**
 * The basic parcelable state support.
 */
sealed class BaseParcelable : Parcelable
