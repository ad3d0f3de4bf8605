package app.viewstate2

import android.os.Parcelable

/**
 * Base of the view states that can be written to a parcel.
 */
sealed class ParcelableViewState : Parcelable
