package auth3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.forms.RegisterUseCase
import app.auth.forms.SignUpUseCase
import app.auth.forms.UserUseCase
import authstate.ConfirmationNoneState
import authstate.ConfirmationViewState
import authstate.RecoveryNoneState
import authstate.RecoveryViewState
import base.BaseViewModel
import usecases.ConfirmationMailUseCase

class AccountConfirmationViewModel constructor(
    private val confirmationMail: RegisterUseCase,
    private val resendVerificationEmail: UserUseCase,
    val recoverPassword: SignUpUseCase
) : BaseViewModel() {

    /**
     * Both streams start at a None state, so observers get a value before any request runs. Views
     * see only the read-only LiveData.
     */
    private val mutableConfirmation = MutableLiveData<ConfirmationViewState>(ConfirmationNoneState)
    val confirmation: LiveData<ConfirmationViewState> = mutableConfirmation

    val mutableRecovery = MutableLiveData<RecoveryViewState>(RecoveryNoneState)
    val recovery: LiveData<RecoveryViewState> = mutableRecovery

    /** The use case that sends a new account's confirmation mail again, under the name the confirmation screen uses. */
    val registerUseCase: RegisterUseCase get() = confirmationMail

    /** Sends the confirmation mail again from the confirmation screen's resend button. */
    val confirmationMailUseCase: ConfirmationMailUseCase by lazy { ConfirmationMailUseCase(resendVerificationEmail.repository) }

    /** Shows [state] of the confirmation mail on the confirmation screen. */
    fun setConfirmation(state: ConfirmationViewState) {
        mutableConfirmation.value = state
    }

    companion object

    /** Same object as mutableRecovery, under the name the recovery callback sets it by. */
    val state: MutableLiveData<RecoveryViewState> get() = mutableRecovery

    /** Same object as mutableRecovery, under the name the recovery start callback sets it by. */
    val _recovery: MutableLiveData<RecoveryViewState> get() = mutableRecovery
}
