package app.player.view

import org.dalririx.player.main.presentation.views.CustomPlayerView
import com.google.android.exoplayer2.source.TrackGroupArray

/**
 * Passes each TrackGroupArray value straight to onTracksChanged on the view.
 */
class PlayerEventReference(
    private val view: CustomPlayerView
): (TrackGroupArray) -> Unit by {

    view.onTracksChanged(it)
}
