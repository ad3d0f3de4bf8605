/*
 * Calls PushMessagingService's callbacks directly and checks what they leave behind. A data
 * message must post exactly one notification, titled from its "title" key, whose content intent
 * opens AppLinkHandlerActivity with the "link" value as its data. A new token must show up in the
 * CustomerIO log as a device event.
 */
package org.dalririx.push

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import org.dalririx.presentation.AppLinkHandlerActivity
import org.dalririx.pushnotifications.service.PushMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Job 3: a push message shows a notification that opens its deep link in the app; a new token goes to customer.io's device event. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @Test
    fun pushShowsNotificationWithItsLink() {
        val app = RuntimeEnvironment.getApplication()
        // create() runs the service's onCreate, and the callbacks below are then called on it by
        // hand.
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        val link = "https://learnhub.example/courses/3-character-design"
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m1")
            .addData("title", "New course").addData("body", "Character design for animation").addData("link", link).build())

        // single() fails the test if the message posted no notification or more than one.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New course", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // savedIntent is the Intent the notification's PendingIntent was built from.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(AppLinkHandlerActivity::class.java.name, opens.component?.className)
        assertEquals(link, opens.dataString)

        service.onNewToken("token-1")
        // All three substrings must appear in one and the same CustomerIO log message.
        assertTrue(ShadowLog.getLogsForTag("CustomerIO").any { "Device Created or Updated" in it.msg && "token-1" in it.msg && "android" in it.msg })
    }
}
