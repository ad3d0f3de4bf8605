package app.state

import android.os.Parcelable

/**
 * Sealed Parcelable root for the skeleton and success states of the posts list.
 */
sealed class BasePostsListState : Parcelable
