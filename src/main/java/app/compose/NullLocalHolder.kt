/*
 * A static composition local of Any? that yields null where none is provided.
 */
package app.compose

import androidx.compose.runtime.staticCompositionLocalOf

object NullLocalHolder {
    val nullLocal = staticCompositionLocalOf<Any?> { null }
}
