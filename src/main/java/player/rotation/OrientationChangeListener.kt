package player.rotation

import android.content.Context
import android.view.OrientationEventListener
import app.listeners2.DeferredTaskRunnable
import org.dalririx.player.main.presentation.views.PlayerActivity

class OrientationChangeListener(
    context: Context,
    private val getAutoRotationState: AutoRotationState,
    rate: Int
) : OrientationEventListener(context, rate) {
    companion object OrientationListenerCompanion
    var lastOrientation: Int? = null
    var playerActivity: PlayerActivity? = null

    /** The orientation the screen was last set to (1 portrait, 2 landscape), under the name the course screen sets it by. */
    var orientationMode: Int?
        get() = lastOrientation
        set(value) {
            lastOrientation = value
        }

    /** The orientation the player locked the screen to (1 portrait, 2 landscape), as its rotation observer sets it. */
    var lockedOrientation: Int?
        get() = lastOrientation
        set(value) {
            lastOrientation = value
        }


    override fun onOrientationChanged(orientation: Int) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, as when the device lies flat; such
        // events are ignored.
        if (orientation != -1) {
            // For example, 90 or 270 degrees is landscape, while 0, 180 or 150 is not.
            val isLandscape: Boolean =
                (orientation in 60..140) || (orientation in 220..300)

            // While lastOrientation is null, neither flag holds, so nothing is posted.
            val wasPortrait = ((lastOrientation == 1) && !isLandscape)
            val wasLandscape = ((lastOrientation == 2) && isLandscape)

            if (wasPortrait || wasLandscape) {
                // Each qualifying event posts a new task on mainHandler 1000 ms later; with no
                // activity attached, nothing is posted.
                if (getAutoRotationState.isAutoRotationEnabled()) {
                    playerActivity?.run {
                        mainHandler.postDelayed(
                            DeferredTaskRunnable(
                                this,
                                5
                            ), 1000L)
                    }

                }
            }
        }
    }
}
