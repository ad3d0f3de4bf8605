package app.storage4

/**
 * Wraps the shared storage; declares only its Params type.
 */
class UserUuidStore(val storage: KeyValueStorage) {

    data class Params(val userUUID: String)

}
