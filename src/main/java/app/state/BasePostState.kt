package app.state

import android.os.Parcelable

/**
 * Sealed Parcelable root shared by ImagePostSuccessState and ImageRefreshState.
 */
sealed class BasePostState : Parcelable
