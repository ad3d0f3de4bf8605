package versioning

/** The app's build number and the version name shown to users. */
data class VersionInfo(val versionCode: Int, val versionName: String)
