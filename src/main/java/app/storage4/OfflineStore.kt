/*
 * Keeps a KeyValueStorage and declares an enabled-flag Params type, with no methods.
 */
package app.storage4

class OfflineStore(val storage: KeyValueStorage) {

    data class Params(val enabled: Boolean)

}
