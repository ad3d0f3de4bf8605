/*
 * Does nothing when invoked; fits wherever a () -> Unit is required.
 */
package app.screens

object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
