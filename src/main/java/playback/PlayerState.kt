package playback

/** The live player's state as the screens see it. */
sealed class PlayerState
object IdleState : PlayerState()
object BufferingState : PlayerState()
object PlayingState : PlayerState()
object PausedState : PlayerState()
object EndedState : PlayerState()
