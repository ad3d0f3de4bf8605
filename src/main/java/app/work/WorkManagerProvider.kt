package app.work

import android.content.Context

/** Hands out the context that the app's WorkManager is reached through. */
class WorkManagerProvider(val context: Context)
