package time

/**
 * Keeps a timestamp in seconds only while it lies in the future; a past or missing one gives null.
 */
class FutureTimestampOrNullMapper(private val timeProvider: TimeProvider) : (Int?) -> Int? {

    fun map(timestamp: Int?): Int? =
        timestamp?.takeIf { it.toLong() * 1000 > timeProvider.now() }

    override fun invoke(timestamp: Int?): Int? = map(timestamp)
}
