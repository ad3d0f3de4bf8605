package sociallogin

/** Signing in with Facebook: its outcome reaches a [Listener]. */
object FacebookLogin {

    interface Listener {
        /** The access token Facebook gave for the signed-in user. */
        fun onToken(token: String)

        /** Signing in failed or was cancelled. */
        fun onFailure(error: Throwable)
    }
}
