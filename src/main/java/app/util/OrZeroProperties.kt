package app.util

/** The value, or 0 when it is null, read as a property. */
val Int?.orZero: Int get() = this ?: 0

/** The value, or 0 when it is null, read as a property. */
val Float?.orZero: Float get() = this ?: 0f
