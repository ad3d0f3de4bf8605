/*
 * Does nothing when invoked; fits wherever a () -> Unit is required.
 */
package app.screens

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
