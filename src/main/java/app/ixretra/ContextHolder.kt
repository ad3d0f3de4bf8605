package app.ixretra

import android.content.Context

/** The application context, for the push set-up and for screens that check a permission against it. */
class ContextHolder(val context: Context)
