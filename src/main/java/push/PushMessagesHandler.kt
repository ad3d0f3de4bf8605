package push

import com.google.firebase.messaging.RemoteMessage

/** Handles what Firebase Messaging hands to the app: each push message, and each new token. */
interface PushMessagesHandler {

    fun onMessageReceived(remoteMessage: RemoteMessage)

    fun onNewToken(token: String)
}
