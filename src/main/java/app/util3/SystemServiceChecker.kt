/*
 * Looks up the ActivityManager from the given context, keeping null if the service isn't one.
 */
package app.util3

import android.app.ActivityManager
import android.content.Context

class SystemServiceChecker(
    applicationContext: Context,
) {

    private val activityManager: ActivityManager? =
        applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

}
