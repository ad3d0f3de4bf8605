/*
 * A shared action that does nothing, used as `createFloatAnimator`'s end action.
 */
package app.ui

internal object AnimEndDefaultAction : () -> Unit {

    override operator fun invoke() {}
}
