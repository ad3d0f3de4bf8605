/*
 * A one-argument callback where the mode, fixed at construction, decides how the value is cast.
 * Mode 0 takes an action id string and reports it to the view's action listener, if one is set. It
 * then passes the same id to the audio helper of the settings view model's player helper. Other
 * modes take a PlaybackEvent and forward only speed changes.
 */
package app.player.view

import app.player.events.PlaybackEvent
import app.player.events.SpeedSettingChangedEvent
import org.dalririx.player.main.presentation.views.CustomPlayerView

// mode 0 handles a selected action id, any other mode handles a playback event
class PlayerViewActionHandler(
    private val view: CustomPlayerView,
    private val mode: Int
    ) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val actionId = value as String
                view.actionListener?.onActionClicked(actionId)
                view.videoSettingsViewModel.run {
                    val videoHelper = playerHelper.audioHelper

                    videoHelper.onActionSelected(actionId)

                }
            }
            else -> {
                val event = value as PlaybackEvent
                if (event is SpeedSettingChangedEvent) {
                    view.playerSettingsChangeListener?.onSettingChanged(event.speed)
                }
            }
        }
    }

}
