/*
 * Shared do-nothing action, `AnimatorCallbacks`' default cancel slot.
 */
package app.ui

object DefaultCancelAction : () -> Unit {

    override operator fun invoke() {}
}
