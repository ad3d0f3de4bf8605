/*
 * Shared do-nothing action, `AnimatorCallbacks`' default end slot.
 */
package app.ui

object DefaultEndAction : () -> Unit {

    override operator fun invoke() {}
}
