/*
 * Shared do-nothing action, the repeat slot in `startAnimationWithDefaults`.
 */
package app.ui

object AnimRepeatNoOpAction : () -> Unit {

    override operator fun invoke() {}
}
