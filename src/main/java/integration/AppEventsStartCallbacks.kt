package integration

import com.facebook.appevents.eventdeactivation.EventDeactivationManager

/**
 * Stand-in for the Facebook SDK's private app-events start callbacks (shrunk class AppEventsManager$start$1):
 * [d] is the event-deactivation feature check, which enables event deactivation once the feature is on.
 */
object AppEventsStartCallbacks {
    @JvmStatic
    fun d(enabled: Boolean) {
        if (enabled) EventDeactivationManager.enable()
    }
}
