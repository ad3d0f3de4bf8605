/*
 * Shared do-nothing action, the resume slot for layout transitions.
 */
package app.ui

object ResumeNoOpAction : () -> Unit {

    override operator fun invoke() {}
}
