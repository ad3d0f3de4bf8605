package components

import android.content.Context

/**
 * Reads a value from a [Context]; the [ResultListener] gives it as a string.
 */
class ContextReader {
    fun interface ResultListener {
        fun extract(context: Context): String
    }
}
