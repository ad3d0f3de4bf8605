/*
 * Shared do-nothing action, the cancel slot and default transition end.
 */
package app.ui

object CancelNoOpAction : () -> Unit {

    override operator fun invoke() {}
}
