package player.rotation

import android.content.Context

internal class SystemAutoRotationState(private val context: Context) : AutoRotationState {

    /**
     * Default 0 means a missing setting counts as disabled; read fresh each call.
     */
    override fun isAutoRotationEnabled(): Boolean {
        // check the system setting; 0: autorotate disabled, 1: autorotate enabled
        return android.provider.Settings.System.getInt(context.contentResolver, android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }

}
