/*
 * A singleton callback that does nothing when invoked.
 */
package app.permissions

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
