package app.push

/** A push-messaging token handed on by the messaging service. */
sealed class PushToken {
    /** A token the service has just received. */
    data class Received(val token: String) : PushToken()

    /** A token the service already holds, handed on when the analytics events are built. */
    data class Available(val token: String) : PushToken()
}
