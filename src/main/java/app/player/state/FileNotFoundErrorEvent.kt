/*
 * PlayerEvent for a missing file. Each error detail may be null.
 */
package app.player.state

data class FileNotFoundErrorEvent(
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?
) : PlayerEvent()
