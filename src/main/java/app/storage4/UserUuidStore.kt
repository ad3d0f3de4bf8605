package app.storage4

/**
 * Wraps the shared storage; declares only its Params type.
 */
class UserUuidStore(val storage: KeyValueStorage) {

    /** The storage, under the name the logout writes the new UUID through. */
    val preferences: KeyValueStorage get() = storage

    data class Params(val userUUID: String)

}
