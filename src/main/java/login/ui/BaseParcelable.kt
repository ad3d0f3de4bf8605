package login.ui

import android.os.Parcelable

/**
 * The basic parcelable state support.
 */
abstract class BaseParcelable : Parcelable
