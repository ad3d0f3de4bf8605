/*
 * Sealed Parcelable root for the header cover and header video states.
 */
package app.categories

import android.os.Parcelable

sealed class ElveMexHeaderState : Parcelable
