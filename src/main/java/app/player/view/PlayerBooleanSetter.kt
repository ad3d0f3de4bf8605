/*
 * A Boolean callback that passes each value to the view's setKeepScreenOnState.
 */
package app.player.view

import org.dalririx.player.main.presentation.views.CustomPlayerView

class PlayerBooleanSetter(
    private val view: CustomPlayerView,
) : (Boolean) -> Unit by {

    view.setKeepScreenOnState(it)
}
