/*
 * Declares an empty singleton object that has no members.
 */
package app.state2

object EventUtils
