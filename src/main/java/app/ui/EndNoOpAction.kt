/*
 * Shared do-nothing action, `animateLayoutTransition`'s start default, also for null.
 */
package app.ui

object EndNoOpAction : () -> Unit {

    override operator fun invoke() {}
}
