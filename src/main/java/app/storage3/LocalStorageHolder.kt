package app.storage3

import app.storage4.KeyValueStorage

class LocalStorageHolder(
    val localStorage: KeyValueStorage
) {
    /**
     * The empty companion gives a target for LocalStorageHolder.Companion extensions.
     */
    companion object
}
