package app.course.model

/**
 * Holds the user's id along with separate login and Plus membership flags.
 */
data class UserLanding(val userId: String, val isLogged: Boolean, val isUserPlus: Boolean) {
    /** Whether the user has a Plus subscription. */
    val isSubscribed: Boolean get() = isUserPlus
}
