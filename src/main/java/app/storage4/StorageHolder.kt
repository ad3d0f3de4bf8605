/*
 * Wraps a KeyValueStorage as its sole property, with no behaviour of its own.
 */
package app.storage4

class StorageHolder(val storage: KeyValueStorage) {

}
