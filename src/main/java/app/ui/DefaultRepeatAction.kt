/*
 * Shared do-nothing action, `AnimatorCallbacks`' repeat default, also for null.
 */
package app.ui

object DefaultRepeatAction : () -> Unit {

    override operator fun invoke() {}
}
