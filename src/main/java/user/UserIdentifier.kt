package user

/** How a user is identified when stored: here by the device UUID of a signed-out user. */
sealed class UserIdentifier {
    abstract val value: String

    data class Uuid(override val value: String) : UserIdentifier()
}
