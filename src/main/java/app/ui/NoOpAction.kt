/*
 * A shared action that does nothing, for any parameter that needs a () -> Unit.
 */
package app.ui

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
