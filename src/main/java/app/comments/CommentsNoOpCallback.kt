/*
 * Provides one shared no-argument callback whose invocation has no effect.
 */
package app.comments

internal object CommentsNoOpCallback : () -> Unit {
	override fun invoke() { }
}
