package app.listeners2

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * A task posted to a player screen for later. Kind 5, posted once the device has turned to the
 * orientation the player forced, hands the orientation back to the sensor, so the screen rotates
 * with the device again.
 */
class DeferredTaskRunnable(private val activity: Activity, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 5 && !activity.isFinishing) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }
}
