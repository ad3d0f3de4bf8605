/*
 * PlayerEvent holding a video's id, minutes and seconds. Both flags default to true.
 */
package app.player.state

data class SaveProgress(
    val synchronize: Boolean = true,
    val updatePercentage: Boolean = true,
    val videoId: Int,
    val minutes: Int,
    val seconds: Int
) : PlayerEvent()
