package callbacks

import android.content.Context

/** Reads a version-like string, such as the installer's package, from the app's context. */
interface VersionExtractor {
    fun extract(context: Context): String
}
