/*
 * PlayerEvent for a stop error, with a nullable code, code name and message.
 */
package app.player.state

data class StopPlayerErrorEvent(
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?
) : PlayerEvent()
