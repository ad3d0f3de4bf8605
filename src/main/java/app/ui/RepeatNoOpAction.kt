/*
 * Shared do-nothing action, the repeat slot in `startFadeAnimation`.
 */
package app.ui

object RepeatNoOpAction : () -> Unit {

    override operator fun invoke() {}
}
