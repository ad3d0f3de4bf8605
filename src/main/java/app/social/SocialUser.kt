/*
 * Parcelable user record; only isFollowing can change after it is built.
 */
package app.social

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialUser (
    val id: String,
    val avatarUrl: String,
    val permalink: String,
    var isFollowing: Boolean,
    val fullNameOrPermalink: String
) : Parcelable
