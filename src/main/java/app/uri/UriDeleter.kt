package app.uri

interface UriDeleter {
    /**
     * Returns true only when the target was actually removed.
     */
    fun deleteUri(uri: String): Boolean
}
