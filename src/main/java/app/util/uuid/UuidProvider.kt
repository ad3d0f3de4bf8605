package app.util.uuid

import java.util.UUID

/** Hands out a new random UUID string on each call. */
class UuidProvider : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
