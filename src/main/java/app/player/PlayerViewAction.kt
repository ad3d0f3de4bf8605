package app.player

import org.dalririx.player.main.presentation.views.CustomPlayerView

/**
 * An action kept on the player view for later; [kind] picks what it does. Kind 6 plays the current
 * item again from its start.
 */
class PlayerViewAction(private val view: CustomPlayerView, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> view.replayVideo()
        }
    }
}
