/*
 * A shared no-argument function object that does nothing when it is invoked.
 */
package app.main.tasks

internal object NoOpAction : () -> Unit { override fun invoke() { } }
