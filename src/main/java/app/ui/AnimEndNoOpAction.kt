/*
 * Shared do-nothing action, the default start for `startAnimationWithDefaults`.
 */
package app.ui

object AnimEndNoOpAction : () -> Unit {

    override operator fun invoke() {}
}
