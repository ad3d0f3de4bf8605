package playerevents

import playerinstances.PlayerInstance

/** The user picked [instance] to play the lesson on. */
data class PlayerSelected(val instance: PlayerInstance)
