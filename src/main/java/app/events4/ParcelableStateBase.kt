/*
 * Sealed Parcelable root for downloading, completed and retry download states.
 */
package app.events4

import android.os.Parcelable

sealed class ParcelableStateBase : Parcelable
