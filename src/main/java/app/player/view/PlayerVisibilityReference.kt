/*
 * A Boolean callback that hands each value to the view's updatePlayState.
 */
package app.player.view

import org.dalririx.player.main.presentation.views.CustomPlayerView

class PlayerVisibilityReference(
    private val view: CustomPlayerView
): (Boolean) -> Unit by {
    view.updatePlayState(it)

}
