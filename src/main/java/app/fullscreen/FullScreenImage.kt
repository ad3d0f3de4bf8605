package app.fullscreen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FullScreenImage(
    val title: String?,
    val avatar: String?,
    val userName: String?,
    val url: String,
    val colorPlaceHolder: String? = null
) : Parcelable
