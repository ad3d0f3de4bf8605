package app.util

/** The value, or 0 when it is null, in the property form the project mappers read. */
val Int?.unboxOrZero: Int get() = this ?: 0

/** True only for a value that is 0; null is not zero. */
val Int?.isZero: Boolean get() = this != null && this == 0
