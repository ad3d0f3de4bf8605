package app.state

import android.os.Parcelable

/**
 * Sealed Parcelable root, which PostsEmptyState extends.
 */
sealed class BasePostsEmptyState : Parcelable
