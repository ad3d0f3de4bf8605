package push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import analytics.AppDestination
import app.dispatch2.ScreenEventHandler
import app.push.PushToken
import app.tracking9.EventTracker
import com.google.firebase.messaging.RemoteMessage
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import kotlinx.serialization.json.JsonObject
import org.dalririx.R
import org.dalririx.presentation.AppLinkHandlerActivity

/**
 * Shows each push message as a notification on the push channel that [PushHandlerImpl] opens: its title and body,
 * and a tap opens its deep link ("link") in the app, as a link followed from outside does. A message without a
 * title or body shows nothing. A new token goes to customer.io as its device event, with the token and platform in
 * the event's device context.
 */
class PushMessagesHandlerImpl(private val context: Context, private val eventTracker: EventTracker) : PushMessagesHandler {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val title = remoteMessage.notification?.title ?: data["title"]
        val body = remoteMessage.notification?.body ?: data["body"]
        if (title == null && body == null) return
        val link = data["link"] ?: remoteMessage.notification?.link?.toString()
        val open = Intent(Intent.ACTION_VIEW, link?.let(Uri::parse), context, AppLinkHandlerActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val id = (remoteMessage.messageId ?: "$title$body$link").hashCode()
        val notification = NotificationCompat.Builder(context, PushHandlerImpl.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_dalririx_logo)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        NotificationManagerCompat.from(context).notify(id, notification)
    }

    override fun onNewToken(token: String) {
        val event = TrackEvent(JsonObject(emptyMap()), DEVICE_EVENT).apply { context = JsonObject(emptyMap()) }
        val device = (ScreenEventHandler(PushToken.Received(token), 10)(event) as BaseEvent).context["device"]
        eventTracker.track(AppDestination.CUSTOMER_IO, DEVICE_EVENT, "device" to device)
    }

    private companion object {
        const val DEVICE_EVENT = "Device Created or Updated"
    }
}
