/*
 * Shared do-nothing action, `animateLayoutTransition`'s default end action.
 */
package app.ui

object EmptyAction : () -> Unit {

    override operator fun invoke() {}
}
