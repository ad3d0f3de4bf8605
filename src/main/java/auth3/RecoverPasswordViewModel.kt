package auth3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.forms.SignUpUseCase
import app.auth.forms.SignUpValidator
import app.auth.forms.RecoverPasswordUseCase
import app.content3.Result
import app.signin.state.ErrorMessage
import app.signin.state.RecoverSuccessState
import app.signin.state.RecoverValidationState
import app.signin.state.RecoverWrongValidationState
import authstate.RecoverDefaultState
import authstate.SignInViewState
import base.BaseViewModel

class RecoverPasswordViewModel constructor(
    private val validateRecoverPasswordData: SignUpValidator,
    private val recoverPassword: SignUpUseCase
) : BaseViewModel() {

    /**
     * State starts at RecoverDefaultState, so observers get a value before any recovery request.
     */
    private val mutableState = MutableLiveData<SignInViewState>(RecoverDefaultState)
    val state: LiveData<SignInViewState> = mutableState

    /** Sends the recovery mail to [email] once it matches the email pattern. */
    fun obtainRecoverPassword(email: String) {
        if (!validateRecoverPasswordData.emailPattern.matcher(email).matches()) {
            mutableState.value = RecoverWrongValidationState
            return
        }
        mutableState.value = RecoverValidationState
        disposables.add(
            recoverPassword.execute(SignUpUseCase.Params(email))
                .observeOn(validateRecoverPasswordData.scheduler)
                .subscribe(
                    { mutableState.value = RecoverSuccessState },
                    { mutableState.value = ErrorMessage(it.message.orEmpty()) }
                )
        )
    }

    /** The recovery use case, as the sign-in screen runs the recovery through it. */
    val recoverPasswordUseCase: RecoverPasswordUseCase get() = recoverPassword.recoverPasswordUseCase

    /** The recovery mail was sent, or sending it failed with the mapped error's message. */
    fun onRecoverPasswordResult(result: Result<String>) {
        mutableState.value = when (result) {
            is Result.Success -> RecoverSuccessState
            is Result.Failure -> ErrorMessage(result.error.message.orEmpty())
        }
    }
}
