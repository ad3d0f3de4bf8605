package login

/**
 * The texts of a login prompt: the title and body shown to a viewer who is not subscribed yet, and
 * the title shown once signed in.
 */
data class LoginView(
    val preNonSubscribersTitle: String,
    val preNonSubscribersBody: String,
    val postTitle: String,
)
