package app.storage4

class TimestampStore(val storage: KeyValueStorage) {

    /**
     * Timestamp in whole seconds, limited to the Int range.
     */
    data class Params(val timestampInSecond: Int)
}
