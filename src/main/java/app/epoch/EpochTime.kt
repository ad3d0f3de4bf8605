package app.epoch

/**
 * Unix time in whole seconds, the unit the app's timestamps are kept in.
 */
object EpochTime {
    /** The timestamp of an instant given as its epoch second. */
    fun toTimestamp(epochSecond: Long): Long = epochSecond
}
