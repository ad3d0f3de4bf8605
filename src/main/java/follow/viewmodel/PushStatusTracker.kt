package follow.viewmodel

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.tracking9.EventTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import push.PushHandler
import settings.SettingsTracker
import user.User2

/**
 * Reports the push set-up of the profile screen: whether the system lets the app post
 * notifications, the signed-in user for the push service, and the device's settings as user
 * properties.
 */
class PushStatusTracker(
    val analytics: EventTracker,
    private val settingsTracker: SettingsTracker,
    private val pushHandler: PushHandler,
    private val currentUser: () -> User2?
) : KoinComponent {
    private val context: Context by inject()

    /** The state read by the last refreshState. */
    var notificationStatus: NotificationStatus = NotificationStatus.UNKNOWN
        private set

    /** Reads whether notifications are enabled in the system settings. */
    fun refreshState() {
        notificationStatus = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            NotificationStatus.ENABLED
        } else {
            NotificationStatus.DISABLED
        }
    }

    /** Hands the loaded user, when there is one, to the push service. */
    fun refreshUser() {
        currentUser()?.let { user -> pushHandler.identifyUser(user.id, user.email, null) }
    }

    /** Sends this device's app settings as user properties. */
    fun refreshDevice() = settingsTracker.track()

    enum class NotificationStatus {
        UNKNOWN, ENABLED, DISABLED;

        fun isDisabled(): Boolean = this == DISABLED
    }
}
