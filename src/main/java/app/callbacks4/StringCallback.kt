package app.callbacks4

/**
 * Receives one string value, which may be null.
 */
interface StringCallback {
    fun onValue(s: String?)

    /** Hands [s] on, as a callback called like a function. */
    operator fun invoke(s: String?) = onValue(s)
}
