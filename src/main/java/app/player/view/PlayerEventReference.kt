package app.player.view

import org.dalririx.player.main.presentation.views.CustomPlayerView
import r5.t_2

/**
 * Passes each t_2 value straight to onTracksChanged on the view.
 */
class PlayerEventReference(
    private val view: CustomPlayerView
): (t_2) -> Unit by {

    view.onTracksChanged(it)
}
