/*
 * PlayerEvent for a subtitles error, with a nullable code, code name and message.
 */
package app.player.state

data class SubtitlesErrorEvent(
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?
) : PlayerEvent()
