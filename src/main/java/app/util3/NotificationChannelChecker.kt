package app.util3

import android.app.NotificationManager
import android.content.Context
import app.course.mapping.orFalse

open class NotificationChannelChecker(val context: Context?) {

    /** True while the system blocks the app's notifications: the settings screen then shows them off. */
    val isEnabled: Boolean get() = isNotificationBlocked()

    fun isNotificationBlocked(): Boolean {
        val notificationManager: NotificationManager? =
            context?.getSystemService(NotificationManager::class.java)

        // Blocked when notifications are disabled app-wide, or when the fixed channel exists with
        // importance NONE; a missing channel counts as not blocked.
        return if(
            notificationManager?.areNotificationsEnabled().orFalse().not()
        ){
            true
        } else {
            val channel = notificationManager?.getNotificationChannel("DALRIRIX")

            channel?.importance == NotificationManager.IMPORTANCE_NONE
        }
    }

    /** True while the system lets the app's notifications through. */
    fun areEnabled(): Boolean = !isNotificationBlocked()
}
