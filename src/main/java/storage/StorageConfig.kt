/*
 * Holds a key-value storage and declares a locale value class with an alias for it.
 */
package storage

import app.storage4.KeyValueStorage

class StorageConfig(
    val localStorage: KeyValueStorage
) {

    companion object

    class LocaleConfig(val locale: String)

    /** The player's name for [LocaleConfig]. */
    typealias LocaleSettings = LocaleConfig

}
