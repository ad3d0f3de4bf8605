/*
 * Bundles a user UUID store, push handler, the newUUID string and a logger, with no logic.
 */
package app.courses

import app.logging2.Logger2
import app.storage4.UserUuidStore
import push.PushHandler

class UserUuidHolder(
    val userUUIDStorage: UserUuidStore,
    val pushNotification: PushHandler,
    val newUUID: String,
    val logger: Logger2
)
