package app.util

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts a screen from an intent built by the caller. */
object ActivityStarter {

    /** Puts [extras] and [flags] on [intent], then starts [target] (the intent as the caller hands it on) from [context]. */
    fun start(intent: Intent, extras: Bundle, flags: Int, context: Context, target: Intent) {
        intent.putExtras(extras)
        intent.addFlags(flags)
        context.startActivity(target)
    }
}
