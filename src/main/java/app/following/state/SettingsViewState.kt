/*
 * Sealed root of the settings view states; each subclass must implement Parcelable.
 */
package app.following.state

import android.os.Parcelable

sealed class SettingsViewState : Parcelable
