/*
 * Shared do-nothing action, `applyTransitionResumePause`'s default start.
 */
package app.ui

object StartNoOpAction : () -> Unit {

    override operator fun invoke() {}
}
