package app.state

import android.os.Parcelable

/**
 * Sealed Parcelable root for states such as ImageRetryState and PostsLoadingState.
 */
sealed class BaseParcelableState : Parcelable
