package auth3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.forms.SignUpUseCase
import app.auth.forms.SignUpValidator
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

}
