package app.info

import android.content.Context

/** The installed app's own version, as the package manager reports it. */
class AppInfo(private val context: Context) {

    val versionName: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
