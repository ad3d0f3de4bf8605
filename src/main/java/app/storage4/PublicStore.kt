package app.storage4

class PublicStore(val storage: KeyValueStorage) {

    /**
     * Writes the flag and returns the same value that was passed in.
     */
    fun setPublic(params: Params): Boolean {
        storage.putBoolean("PUBLIC_STORAGE", params.enabled)
        return params.enabled
    }

    data class Params(val enabled: Boolean)
}
