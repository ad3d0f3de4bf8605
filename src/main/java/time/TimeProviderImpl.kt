package time

/**
 * The system clock.
 */
class TimeProviderImpl : TimeProvider {
    override fun now(): Long = System.currentTimeMillis()
}
