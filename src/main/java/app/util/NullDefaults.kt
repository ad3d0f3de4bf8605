/*
 * Nullable numbers fall back to zero; Long, Float and Double get both orZero and unboxOrZero
 * spellings.
 */
package app.util

/** A missing number counts as zero. */
fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

fun Long?.unboxOrZero(): Long = this ?: 0L

fun Float?.unboxOrZero(): Float = this ?: 0f

fun Double?.unboxOrZero(): Double = this ?: 0.0
