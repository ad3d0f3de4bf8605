package push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.ixretra.ContextHolder
import app.ixretra.ValvoNorManager
import app.logging2.Logger2
import app.storage.StorageHolder
import app.valvonor.CustomerIdentifier

/**
 * The app's push service: [initialize] opens the channel that pushes arrive on, and [identifyUser]
 * remembers who is signed in on this device. When the user signs in under another email than the
 * one remembered, the two customer records are merged, so pushes follow the user.
 */
class PushHandlerImpl(
    private val contextHolder: ContextHolder,
    private val valvoNorManager: ValvoNorManager,
    private val customerIdentifier: CustomerIdentifier,
    private val storageHolder: StorageHolder,
    private val logger: Logger2,
) : PushHandler {

    override fun initialize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = valvoNorManager.application.getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val enabled = NotificationManagerCompat.from(contextHolder.context).areNotificationsEnabled()
        logger.logMessage(message = "Push initialized, notifications enabled: $enabled")
    }

    override fun identifyUser(id: String?, email: String?, attributes: Map<String, Any?>?) {
        if (id.isNullOrBlank()) return
        val storage = storageHolder.storage
        storage.putString(KEY_USER_ID, id)
        if (email.isNullOrBlank()) return
        val previousEmail = storage.getString(KEY_EMAIL)
        storage.putString(KEY_EMAIL, email)
        if (previousEmail.isNotBlank() && previousEmail != email) {
            customerIdentifier.identify(email, previousEmail)
        }
    }

    internal companion object {
        const val CHANNEL_ID = "push_default"
        const val CHANNEL_NAME = "Notifications"
        const val KEY_USER_ID = "PUSH_USER_ID"
        const val KEY_EMAIL = "PUSH_USER_EMAIL"
    }
}
