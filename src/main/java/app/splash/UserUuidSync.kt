package app.splash

import app.courses.UserUuidHolder

/** Where a newly stored user UUID is handed on: the push messaging service of the holder. */
val UserUuidHolder.userSync: UserUuidHolder
    get() = this

/**
 * Tells the push messaging service who this device's user is: the user [id] and [email] when
 * known, and the stored [uuid] under the name the store keeps it by.
 */
fun UserUuidHolder.update(id: String?, email: String?, uuid: String) =
    pushNotification.identifyUser(id, email, mapOf("USER_UUID" to uuid))
