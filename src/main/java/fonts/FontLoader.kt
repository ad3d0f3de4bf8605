package fonts

import android.graphics.Typeface

/** Loads fonts and hands each one, once loaded, to the [FontLoadCallback] that waits for it. */
object FontLoader {
    /** Told when a font has loaded. */
    fun interface FontLoadCallback {
        fun onLoaded(typeface: Typeface)
    }
}
