package emission

import io.reactivex.rxjava3.core.SingleEmitter
import sociallogin.FacebookLogin

/** Builds a Single from a sign-in callback. */
object EmissionCreate {

    /**
     * Hands the outcome of a Facebook sign-in to the Single's [emitter]: the access token as its value, a failure
     * or a cancel as its error.
     */
    class Emitter(private val emitter: SingleEmitter<String>) : FacebookLogin.Listener {
        override fun onToken(token: String) {
            emitter.onSuccess(token)
        }

        override fun onFailure(error: Throwable) {
            emitter.tryOnError(error)
        }
    }
}
