package livenavigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import livemodel.LivePlayerState

/**
 * The player screen's arguments (under "LIVE_PLAYER_ARG"). Empty [playerToken] or [playbackUrl]
 * make the screen load the stream by [liveStreamId] first; [startedAt] is epoch milliseconds.
 */
@Parcelize
data class LivePlayerArgs(
    val liveStreamId: String,
    val title: String = "",
    val nameChat: String = "",
    val namePresence: String = "",
    val playerToken: String = "",
    val playbackUrl: String = "",
    val startedAt: Long = 0L,
    val state: LivePlayerState? = null
) : Parcelable
