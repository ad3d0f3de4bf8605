/*
 * Holds a key-value storage and declares a nested locale value class.
 */
package storage

import app.storage4.KeyValueStorage

class StorageSettings(
    val localStorage: KeyValueStorage
) {

    companion object

    class LocaleSettings(val locale: String)

}
