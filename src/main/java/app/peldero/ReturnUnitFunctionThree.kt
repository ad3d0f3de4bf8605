/*
 * A singleton no-argument function with an empty body, for use as a no-op callback.
 */
package app.peldero

object ReturnUnitFunctionThree : () -> Unit {
    override fun invoke() {}
}
