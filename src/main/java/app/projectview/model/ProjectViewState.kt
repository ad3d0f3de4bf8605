/*
 * Sealed Parcelable root of the view states, so every state can be saved into a parcel.
 */
package app.projectview.model

import android.os.Parcelable

sealed class ProjectViewState: Parcelable
