/*
 * Declares an empty sealed class that has no members or abstract methods.
 */
package app.following.state

sealed class FollowingEvent {

}
