package app.uri

interface UriDeleter {
    /**
     * Returns true only when the target was actually removed.
     */
    fun deleteUri(uri: String): Boolean

    /** Deletes the file at [uri], as deleteUri does, under the name the download manager calls it by. */
    fun delete(uri: String): Boolean = deleteUri(uri)
}
