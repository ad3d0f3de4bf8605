/*
 * One shared callback object whose invoke call has no effect at all.
 */
package app.main.tasks

internal object NoOpCallback : () -> Unit { override fun invoke() { } }
