package auth3

/** The answer to a Facebook sign-in: the session token, or the errors that refused it. */
data class FacebookSingInResult(val token: String, val errorParser: Errors = Errors(emptyList())) {

    /** The messages of a refused sign-in. */
    data class Errors(val messages: List<String>) {
        val isEmpty: Boolean get() = messages.isEmpty()
    }
}
