/*
 * A singleton no-argument function that does nothing, usable as an empty callback.
 */
package app.peldero

object ReturnUnitFunctionOne : () -> Unit {
    override fun invoke() {}
}
