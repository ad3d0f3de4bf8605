package playercontrols

/**
 * What the player view's controls report to the screen that shows them.
 */
interface PlayerControlsListener {
    fun onControllerVisible()
    fun onControllerHidden()
    fun onVideoForwarded()
    fun onVideoRewound()
}
