/*
 * A single shared runtime exception, raised when no user is logged in.
 */
package org.dalririx.user.data.exceptions

object UserNotLoggedException : RuntimeException("User is not logged in")
