/*
 * Supplies a static composition local that reads null unless something provides it.
 */
package app.lazy

import androidx.compose.runtime.staticCompositionLocalOf

internal object LazyDefaults {
    val DEFAULT_STATE = staticCompositionLocalOf<Any?> { null }
}
