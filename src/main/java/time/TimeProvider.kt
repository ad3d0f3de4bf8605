package time

/**
 * The clock the app reads; behind an interface so that it can be swapped for a fixed one.
 */
interface TimeProvider {
    /** Milliseconds since the epoch. */
    fun now(): Long

    fun currentTimeMillis(): Long = now()

    fun getCurrentTimeMillis(): Long = now()
}
