package auth3

import androidx.lifecycle.LiveData
import app.auth.forms.EmailValidator
import app.auth.forms.SignInUseCase
import app.logging2.Logger2
import app.registration.RegistrationTracker
import authstate.SignInState
import app.signin.state.SignInLoadingState
import base.BaseViewModel
import livedata.SingleLiveEvent

class SignInViewModel constructor(
    private val validateSignInData: EmailValidator,
    private val doOauth: SignInUseCase,
    internal val tracker: RegistrationTracker,
    private val logger: Logger2
) : BaseViewModel() {

    /**
     * Kept internal because SignInResultHandler posts to it directly, as it also reads tracker.
     */
    internal val mutableEvents = SingleLiveEvent<SignInState>()
    val events: LiveData<SignInState> = mutableEvents

    /** The form's checks: the email pattern and the thread that gets their result. */
    val validator: EmailValidator get() = validateSignInData

    /** The email and password login that a valid form sends. */
    val signInUseCase: SignInUseCase get() = doOauth

    /** A checked form: a request to sign in, or the reason it can't be sent. */
    fun onValidationResult(state: SignInState) {
        mutableEvents.value = state
    }

    /** A sign-in request is sent: it is logged, and the form shows that it runs. */
    fun onSignInStarted(email: String, password: String) {
        logDoAuth("doAuth started", email, password, false)
        mutableEvents.value = SignInLoadingState
    }

    fun logDoAuth(message: String, userName: String, password: String, isError: Boolean) {
        // Only the hash code of the user name is written to the log; nothing derived from the password
        val logMessage = "$message :: " +
            "[userNameHashCode:${userName.hashCode()}]"
        // Errors go to logError and return early. Everything else is logged as info under the same
        // tag.
        if (isError) {
            logger.logError("DoAuth password", logMessage)
            return
        }
        logger.logInfo("DoAuth password", logMessage)
    }

    companion object
}
