package model

/** A device registered for push notifications: its id on the backend and its messaging token. */
data class Device(
    val id: String? = null,
    val token: String? = null,
)
