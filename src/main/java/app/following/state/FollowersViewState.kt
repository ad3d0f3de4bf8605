/*
 * Sealed root of the followers view states; each subclass must implement Parcelable.
 */
package app.following.state

import android.os.Parcelable

sealed class FollowersViewState  : Parcelable
