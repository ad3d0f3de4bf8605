package app.info

import android.content.Context

/** The installed app's own version, as the package manager reports it. */
class AppInfo(private val context: Context) {

    val versionName: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    /** The installed version's code, as the package manager reports it. */
    val versionCode: Long
        get() = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        )
}
