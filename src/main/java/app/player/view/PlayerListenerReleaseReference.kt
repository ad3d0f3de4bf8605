/*
 * A no-argument callback that reports a back click to the view's event listener, if one is set.
 */
package app.player.view

import org.dalririx.player.main.presentation.views.CustomPlayerView

class PlayerListenerReleaseReference(
    private val view: CustomPlayerView
): () -> Unit by {

    view.eventListener?.onBackClicked()
}
