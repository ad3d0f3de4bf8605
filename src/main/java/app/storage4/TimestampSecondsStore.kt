package app.storage4

class TimestampSecondsStore(val storage: KeyValueStorage) {

    /** The key-value storage the timestamps are kept in. */
    val store: KeyValueStorage get() = storage

    /**
     * Timestamp in whole seconds, limited to the Int range.
     */
    data class Params(val timestampInSecond: Int)

}
