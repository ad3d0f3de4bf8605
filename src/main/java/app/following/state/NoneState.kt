/*
 * Data-less singleton subclass of FollowingEvent.
 */
package app.following.state

object NoneState : FollowingEvent()
