package playerinstances

import com.google.android.exoplayer2.Player

/** One of the players that can play the lesson: the device's own or a cast one. */
data class PlayerInstance(val name: String, val player: Player)
