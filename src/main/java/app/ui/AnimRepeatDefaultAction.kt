/*
 * Shared do-nothing action, the repeat slot in `startAnimationIfVisible`.
 */
package app.ui

object AnimRepeatDefaultAction : () -> Unit {

    override operator fun invoke() {}
}
