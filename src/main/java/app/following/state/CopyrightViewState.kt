package app.following.state

import android.os.Parcelable

sealed class CopyrightViewState : Parcelable
