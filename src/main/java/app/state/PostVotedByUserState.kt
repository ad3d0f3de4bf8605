package app.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable holder for a single vote flag. It sits outside the sealed state roots.
 */
@Parcelize
data class PostVotedByUserState(val votedByUser: Boolean) : Parcelable
