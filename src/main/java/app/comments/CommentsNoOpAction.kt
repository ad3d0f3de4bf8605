/*
 * A single shared no-argument function object that does nothing when invoked.
 */
package app.comments

internal object CommentsNoOpAction : () -> Unit{
	override fun invoke() { }
}
