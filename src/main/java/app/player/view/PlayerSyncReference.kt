/*
 * A no-argument callback that runs the view's checkCourseProgress each time it is invoked.
 */
package app.player.view

import org.dalririx.player.main.presentation.views.CustomPlayerView

class PlayerSyncReference(
    private val view: CustomPlayerView
) : () -> Unit by {

    view.checkCourseProgress()
}
