package app.context

import android.content.Context

/**
 * Keeps the given Context as is; callers choose which Context to pass.
 */
class AppContextHolder(val applicationContext: Context) {
    /** The held context, under the name its readers use. */
    val context: Context get() = applicationContext
}

