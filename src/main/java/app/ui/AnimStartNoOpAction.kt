/*
 * Shared do-nothing action, the default start for `startFadeAnimation`.
 */
package app.ui

object AnimStartNoOpAction : () -> Unit {

    override operator fun invoke() {}
}
