package orientation

import android.content.Context
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.OrientationEventListener

/**
 * Tells when the device has been turned while the system's auto-rotate is on, after [delay]: from
 * then on the sensor, not a forced orientation, decides the screen's orientation.
 */
class OrientationListener(
    context: Context,
    private val delay: OrientationDelay,
    rate: Int = SensorManager.SENSOR_DELAY_UI
) : OrientationEventListener(context, rate) {

    interface Callbacks {
        fun onOrientationIsManagedBySensor()
    }

    var callbacks: Callbacks? = null

    private val contentResolver = context.contentResolver
    private var lastQuadrant = -1

    init {
        if (canDetectOrientation()) enable()
    }

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        val quadrant = ((orientation + 45) / 90) % 4
        if (quadrant == lastQuadrant) return
        val isFirstReading = lastQuadrant == -1
        lastQuadrant = quadrant
        if (isFirstReading) return
        if (isAutoRotateOn()) delay.postOnce { callbacks?.onOrientationIsManagedBySensor() }
    }

    override fun disable() {
        delay.cancel()
        super.disable()
    }

    private fun isAutoRotateOn(): Boolean =
        Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
}

/**
 * Waits [delayMillis] before an orientation change is reported, so a quick wobble of the device
 * reports once.
 */
class OrientationDelay(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val delayMillis: Long = 500L
) {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    fun postOnce(action: () -> Unit) {
        cancel()
        val runnable = Runnable {
            pending = null
            action()
        }
        pending = runnable
        handler.postDelayed(runnable, delayMillis)
    }

    fun cancel() {
        pending?.let(handler::removeCallbacks)
        pending = null
    }
}
