package livemodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A live class as the screens use it. [startsAt] and [endsAt] are epoch milliseconds (0 when the
 * server gave none); [chatChannel] is the chat channel, [presenceChannel] the channel whose
 * presence events count the viewers.
 */
@Parcelize
data class LiveStream(
    val id: String,
    val title: String,
    val description: String,
    val state: LiveStreamState,
    val startsAt: Long,
    val endsAt: Long,
    val playbackUrl: String,
    val playerToken: String,
    val chatChannel: String,
    val posterUrl: String?,
    val attendeesCount: Int,
    val teacherId: String?,
    val courseId: String?
) : Parcelable {
    val presenceChannel: String get() = "$chatChannel-pnpres"
}

/** The server's session states; anything unknown counts as [SCHEDULED]. */
enum class LiveStreamState(val key: String) {
    SCHEDULED("scheduled"),
    LIVE("live"),
    ENDED("ended");

    companion object {
        fun of(key: String?): LiveStreamState = values().firstOrNull { it.key == key } ?: SCHEDULED
    }
}

/** The viewer shown over the player: [name] is the user name, [displayName] the shown name. */
@Parcelize
data class LivePlayerUser(
    val name: String?,
    val displayName: String?,
    val avatarUrl: String?
) : Parcelable

/** What the player screen shows around the video. */
@Parcelize
data class LivePlayerState(
    val user: LivePlayerUser,
    val courseTitle: String
) : Parcelable
