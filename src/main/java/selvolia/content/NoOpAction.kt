/*
 * A callback for places that need a Function0 but no action.
 */
package selvolia.content

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
