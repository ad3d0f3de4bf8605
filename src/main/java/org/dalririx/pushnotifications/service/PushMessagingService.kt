/*
 * Receives Firebase Cloud Messaging callbacks and forwards each incoming message and each new
 * registration token to a PushMessagesHandler taken from Koin.
 */
package org.dalririx.pushnotifications.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import push.PushMessagesHandler
import org.koin.android.ext.android.get

class PushMessagingService : FirebaseMessagingService() {

    /**
     * Resolved from Koin on first use and then shared by both callbacks.
     */
    private val messagingService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PushMessagesHandler>()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) =
        messagingService.onMessageReceived(remoteMessage)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        messagingService.onNewToken(token)
    }
}
