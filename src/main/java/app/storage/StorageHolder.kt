package app.storage

import app.storage4.KeyValueStorage

/**
 * Wraps the KeyValueStorage given at construction; Defaults is an empty companion.
 */
class StorageHolder(val storage: KeyValueStorage) {

    companion object Defaults
}
