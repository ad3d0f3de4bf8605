/*
 * Shared do-nothing action: transition pause slot and `animateCardScale`'s end action.
 */
package app.ui

object PauseNoOpAction : () -> Unit {

    override operator fun invoke() {}
}
