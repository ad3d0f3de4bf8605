/*
 * Supplies the Cast framework's options. It builds notification options and expanded-controller
 * options that both open CustomExpandedControlsActivity, and wraps them in cast options with the
 * receiver application id read from resources. It adds no extra session providers.
 */
package org.dalririx.chromecast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import org.dalririx.chromecast.presentation.activities.CustomExpandedControlsActivity

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val notificationBuilder = NotificationOptions.Builder()

        // Tapping the media notification opens this activity.
        notificationBuilder.setTargetActivityClassName(CustomExpandedControlsActivity::class.java.getName())
        val mediaExpandedControlsIntent: NotificationOptions = notificationBuilder.build()

        val mediaOptionsBuilder = CastMediaOptions.Builder()
        mediaOptionsBuilder.setNotificationOptions(mediaExpandedControlsIntent)
        mediaOptionsBuilder.setExpandedControllerActivityClassName(CustomExpandedControlsActivity::class.java.getName())

        val options = mediaOptionsBuilder.build()

        val castOptionsBuilder = CastOptions.Builder()

        // The receiver id comes from the string resource each time options are built.
        castOptionsBuilder.setReceiverApplicationId(context.getString(R.string.app_id))
        castOptionsBuilder.setCastMediaOptions(options)

        return castOptionsBuilder.build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider?>? {
        // Null means no session providers beyond the default Cast one.
        return null
    }
}
