package app.lazy

import S.v1_2

internal object LazyDefaults {
    /**
     * Shared default whose lambda always returns null.
     */
    val DEFAULT_STATE = v1_2<Any?> { null }
}
