package fullscreen

/** Whether the live player fills the screen. */
sealed class FullScreenState
object FullScreenEntered : FullScreenState()
object FullScreenExited : FullScreenState()
