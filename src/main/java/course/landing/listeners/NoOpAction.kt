/*
 * A zero-argument callback whose invocation does nothing and returns Unit.
 */
package course.landing.listeners

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
