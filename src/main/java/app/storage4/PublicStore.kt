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

    /** A change of the public-storage setting to [enabled]. */
    data class Changed(val enabled: Boolean)

    /** Applies [change]: the setting is written before anything reads it. */
    fun emit(change: Changed) {
        setPublic(Params(change.enabled))
    }
}
