package messagehandlers

/** Handles the payload of each message that comes in. */
fun interface MessageHandler {
    fun onMessage(payload: String)
}
