/*
 * Holds a static composition local of Any? whose default value is null.
 */
package app.compose

import androidx.compose.runtime.staticCompositionLocalOf

object EmptyLocalHolder {
    val emptyLocal = staticCompositionLocalOf<Any?> { null }
}
