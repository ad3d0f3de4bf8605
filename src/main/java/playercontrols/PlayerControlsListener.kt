package playercontrols

/**
 * What the player view's controls report to the screen that shows them.
 */
interface PlayerControlsListener {
    fun onControllerVisible()
    fun onControllerHidden()
    fun onVideoForwarded()
    fun onVideoRewound()

    /** A setting chosen in the player's settings sheet, by its action id; ignored unless overridden. */
    fun onLinkClicked(actionId: String) = Unit
}
