// Stand-in for the Play review library's internal service holder (shrunk, no registry serves it under this name):
// the app's package and, when the Play Store is installed, the connection the review requests go through.
package playreview

import android.content.Context
import android.content.pm.PackageManager
import playcore.Logger
import playcore.ServiceConnectionManager

class ReviewService(val context: Context) {

    val packageName: String = context.packageName

    /** No connection without the Play Store app, whose service answers review requests. */
    val connection: ServiceConnectionManager? =
        if (isPlayStoreInstalled(context)) ServiceConnectionManager(context, logger) else null

    companion object {
        @JvmField
        val logger = Logger("ReviewService")

        private fun isPlayStoreInstalled(context: Context): Boolean = try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
