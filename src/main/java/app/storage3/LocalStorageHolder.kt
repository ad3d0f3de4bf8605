package app.storage3

import app.storage4.KeyValueStorage

class LocalStorageHolder(
    val localStorage: KeyValueStorage
) {
    /** The same store, under the names the payment code reads it by. */
    val storage: KeyValueStorage get() = localStorage
    val preferences: KeyValueStorage get() = localStorage

    /**
     * The empty companion gives a target for LocalStorageHolder.Companion extensions.
     */
    companion object
}
