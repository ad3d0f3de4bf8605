package app.system

import android.os.Build
import android.os.Process

/** What the app tells about the system it runs on: the OS name for the backend, its API level, the app's uid. */
class SystemInfo {

    val operatingSystem: String = "Android"

    val os: String get() = operatingSystem

    val sdkInt: Int get() = Build.VERSION.SDK_INT

    val uid: Int get() = Process.myUid()
}
