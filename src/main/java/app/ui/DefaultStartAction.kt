/*
 * Shared do-nothing action, `AnimatorCallbacks`' start default, also for null.
 */
package app.ui

object DefaultStartAction : () -> Unit {

    override operator fun invoke() {}

}
