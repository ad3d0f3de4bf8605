/*
 * Holds one shared exception instance reporting a blank user id.
 */
package app.session.reset

object UserIdErrors {

    val blankUserIdError = RuntimeException(
        "User id is blank"
    )
}
