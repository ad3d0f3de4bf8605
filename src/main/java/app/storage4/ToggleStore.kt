package app.storage4

/**
 * Wraps the shared storage; declares only its Params type.
 */
class ToggleStore(val storage: KeyValueStorage) {

    data class Params(val enabled: Boolean)

    /** The storage the toggles are kept in. */
    val preferences: KeyValueStorage get() = storage

}
