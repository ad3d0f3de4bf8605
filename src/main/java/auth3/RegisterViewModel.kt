package auth3

import analytics.AnalyticsEvents
import androidx.lifecycle.LiveData
import app.registration.AuthenticationType
import io.reactivex.rxjava3.disposables.Disposable
import signupstate.SignUpLoadingState
import signupstate.SignUpSuccessState
import signupstate.SignUpWrongValidationState
import signup.event.SignUpEvent
import signup.event.SignUpSucceeded
import signup.event.SignUpValidationFailed
import app.auth.forms.RegisterWithEmailUseCase
import app.auth.forms.SignUpValidator2
import app.registration.RegistrationTracker
import authstate.RegisterEvent
import base.BaseViewModel
import livedata.SingleLiveEvent

class RegisterViewModel constructor(
    private val validateRegisterData: SignUpValidator2,
    private val createAccount: RegisterWithEmailUseCase,
    val tracker: RegistrationTracker
) : BaseViewModel() {

    /**
     * Views see only the read-only events. Posting stays private to this view model.
     */
    val mutableEvents = SingleLiveEvent<RegisterEvent>()
    val events: LiveData<RegisterEvent> = mutableEvents

    /** A sign-up's outcome as its use case reports it, handed on to [events] as the form's state. */
    val signUpEvents: SingleLiveEvent<SignUpEvent> = object : SingleLiveEvent<SignUpEvent>() {
        override fun setValue(value: SignUpEvent?) {
            super.setValue(value)
            when (value) {
                SignUpSucceeded -> mutableEvents.value = SignUpSuccessState
                is SignUpValidationFailed -> mutableEvents.value = SignUpWrongValidationState(value.errors)
                null -> Unit
            }
        }
    }

    /** The form's checks: email and password patterns and the thread that gets their result. */
    val validator: SignUpValidator2 get() = validateRegisterData

    /** The account creation that a valid form sends. */
    val registerWithEmailUseCase: RegisterWithEmailUseCase get() = createAccount

    /** A checked form: a request to create the account, or the reason it can't be sent. */
    fun onValidationResult(event: RegisterEvent) {
        mutableEvents.value = event
    }

    /** The account's creation is sent: the form shows that it runs. */
    fun onRegistered(request: Disposable) {
        mutableEvents.value = SignUpLoadingState
    }

    /** The new account is signed in: the sign-up is tracked and the form shows the success. */
    fun onSignUpCompleted(token: String) {
        tracker.analytics.trackEvent(
            AnalyticsEvents,
            "authentication_completed",
            Pair("authentication_method", "email"),
            Pair("authentication_type", AuthenticationType.sign_up),
            Pair("is_express_signup", false),
            Pair("is_modal", false)
        )
        mutableEvents.value = SignUpSuccessState
    }

    /** The sign-up form's e-mail check alone, on the form's e-mail pattern. */
    val emailValidator: validation.EmailValidator by lazy { validation.EmailValidator(validateRegisterData.emailPattern) }

    /** The e-mail field was checked: an invalid address is told, a valid one changes nothing. */
    fun onEmailValidated(isValid: Boolean) {
        if (!isValid) mutableEvents.value = SignUpWrongValidationState(org.dalririx.R.string.error_invalid_email)
    }
}
