/*
 * A shared, stateless callback that does nothing when invoked.
 */
package app.listeners3

object NoOpLambda : () -> Unit {

    override fun invoke() {
        //do nothing
    }
}
