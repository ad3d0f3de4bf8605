package access

/** Whether the user may watch a course. */
object UserAccessChecker {
    /** Only an access the backend confirmed counts; a missing one does not. */
    fun hasAccess(userAccess: Boolean?): Boolean = userAccess == true
}
