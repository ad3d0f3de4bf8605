/*
 * Declares an empty singleton object in this package with no members.
 */
package app.following.state

object FollowingDefaults
