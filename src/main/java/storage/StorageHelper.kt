/*
 * Wraps a key-value storage in a public property and has an empty companion object.
 */
package storage

import app.storage4.KeyValueStorage

class StorageHelper(
    val localStorage: KeyValueStorage
) {

    companion object

}
