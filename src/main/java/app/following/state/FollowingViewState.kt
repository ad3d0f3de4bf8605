/*
 * Sealed Parcelable parent of the loading-skeleton and success states in this package.
 */
package app.following.state

import android.os.Parcelable

sealed class FollowingViewState: Parcelable {

}
