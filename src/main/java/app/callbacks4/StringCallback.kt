package app.callbacks4

/**
 * Receives one string value, which may be null.
 */
interface StringCallback {
    fun onValue(s: String?)
}
