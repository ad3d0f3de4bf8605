/*
 * Sealed Parcelable root for view states; IdleViewState and DownloadSuccessViewState extend it.
 */
package app.viewstate

import android.os.Parcelable

sealed class ParcelableViewState : Parcelable
