package actioncontrols

import org.dalririx.player.main.presentation.views.CustomPlayerView

/**
 * The player view's handler for its action controls: the controller's settings button opens the
 * view's playback settings sheet.
 */
class ActionsControlsViewHandler {

    fun onSettingsClicked(view: CustomPlayerView) = view.videoSettingsViewModel.showVideoSettings()
}
