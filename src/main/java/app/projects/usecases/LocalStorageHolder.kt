package app.projects.usecases

import app.storage4.KeyValueStorage

/**
 * Only exposes the key-value storage; it adds no behaviour of its own.
 */
class LocalStorageHolder(val localStorage: KeyValueStorage) {
    /** The stored settings, under the name the comment screens read them by. */
    val preferences: KeyValueStorage get() = localStorage
}
