/*
 * A no-argument callback that calls the view's onPlayerTrackChanged each time it is invoked.
 */
package app.player.view

import org.dalririx.player.main.presentation.views.CustomPlayerView

class PlayerResetReference(
    private val view: CustomPlayerView
) : () -> Unit by {
    view.onPlayerTrackChanged()

}
