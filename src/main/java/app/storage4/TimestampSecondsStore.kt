package app.storage4

class TimestampSecondsStore(val storage: KeyValueStorage) {

    /**
     * Timestamp in whole seconds, limited to the Int range.
     */
    data class Params(val timestampInSecond: Int)

}
