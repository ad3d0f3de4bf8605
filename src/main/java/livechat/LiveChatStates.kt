package livechat

import chatmodel.ChatMessage

/** The chat as shown: its messages, oldest first. */
data class ChatState(val messages: List<ChatMessage>)

/** What the player needs to start the stream: the viewer token, the stream URL and when the stream started (epoch ms). */
data class PlaybackData(
    val playerToken: String,
    val playbackUrl: String,
    val startedAt: Long
)
