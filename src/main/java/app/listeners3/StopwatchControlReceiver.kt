/*
 * Handles the "stopwatch_control" broadcast for the activity. Control type 1 toggles the on-screen
 * controls and refreshes the picture-in-picture parameters. Type 2 clears the picture-in-picture
 * flag and closes the task.
 */
package app.listeners3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

class StopwatchControlReceiver(private val activity: SelvoLiaActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == "stopwatch_control") {
            // A missing extra reads as 0, which matches no branch and is ignored, as is any value
            // other than 1 or 2.
            when (intent.getIntExtra("control_type", 0)) {
                1 -> {
                    if (activity.isControlsShown) activity.hideControls() else activity.showControls()
                    activity.updatePictureInPictureParams(true)
                }
                2 -> {
                    if (activity.isInPictureInPicture) {
                        activity.isInPictureInPicture = false
                    }
                    activity.finishAndRemoveTask()
                }
            }
        }
    }
}
