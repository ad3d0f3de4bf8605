/*
 * A (String) -> Unit that discards its input; NO_OP is one shared instance.
 */
package app.player.settings2

class IgnoreStringHandler : ((String) -> Unit) {
	override fun invoke(it: String) {}

	companion object {
		val NO_OP = IgnoreStringHandler()
	}
}
