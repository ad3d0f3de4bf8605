/*
 * Shared do-nothing action, the start slot in `startAnimationIfVisible`.
 */
package app.ui

object AnimStartDefaultAction : () -> Unit {

    override operator fun invoke() {}
}
