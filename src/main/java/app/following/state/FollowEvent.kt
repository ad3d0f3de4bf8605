/*
 * Plain value pair of two Int counters with no base class.
 */
package app.following.state

data class FollowEvent(
	val baseCounter: Int,
	val accumulator: Int
)
