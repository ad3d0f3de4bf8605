package liveargs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import livemodel.LiveStream

/** The lobby screen's arguments (under "LIVE_LOBBY_ARG"). */
@Parcelize
data class LiveLobbyArgs(val liveStream: LiveStream?) : Parcelable

/** The end screen's arguments (under "LIVE_END_ARG"): [channelId] is the live stream's id. */
@Parcelize
data class LiveEndArgs(
    val liveStream: LiveStream?,
    val channelId: String
) : Parcelable
