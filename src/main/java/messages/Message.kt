package messages

/** A message of a messaging channel. */
sealed class Message {

    /** A message that came in, with its [payload]. */
    data class Received(val payload: String) : Message()
}
