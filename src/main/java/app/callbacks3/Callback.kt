/*
 * Declares one no-argument callback that is invoked to signal an event.
 */
package app.callbacks3

interface Callback {
    fun onEvent()
}
