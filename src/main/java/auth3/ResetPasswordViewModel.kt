/*
 * Drives the reset-password screen through a single LiveData of ImageType states.
 * submitNewPassword checks the new password locally and shows LessonRowState or ResetFailedState.
 * resetPassword sends the password and the mailed link through PasswordResetUseCase, going from
 * ResetLoadingState to ResetPasswordSuccess or ResetPasswordError. Both subscriptions join
 * compositeDisposable.
 */
package auth3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.forms.PasswordResetUseCase
import app.auth.forms.SignUpValidator
import app.auth.forms.SignUpValidator.Params as SignUpFormParams
import app.auth.forms.VerifyTrueMapper
import app.content3.Result
import authstate.ImageType
import authstate.LessonRowState
import authstate.ResetDefaultState
import authstate.ResetFailedState
import authstate.ResetLoadingState
import authstate.ResetPasswordError
import authstate.ResetPasswordSuccess
import base.BaseViewModel
import rxutil.RxUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions

class ResetPasswordViewModel constructor(
    private val resetPassword: PasswordResetUseCase,
    private val validateRecoverPasswordData: SignUpValidator
) : BaseViewModel() {

    /**
     * Starts at ResetDefaultState and is writable from outside, while screens observe the
     * read-only state below it.
     */
    val mutableState = MutableLiveData<ImageType>(ResetDefaultState)
    val state: LiveData<ImageType> = mutableState


    fun submitNewPassword(password: String, repeatPassword: String) {
        // The params exist only to read both entries back, and the repeat is never checked on its
        // own, only compared with the password.
        val params = SignUpFormParams(password = password, repeatPassword = repeatPassword)
        val validator = validateRecoverPasswordData
        val newPassword = params.password
        // Valid when it has at least 8 characters, matches the pattern and equals the repeated password
        compositeDisposable.add(
            RxUtils.applySchedulers(
                RxUtils.toResult(
                    Single.just(
                        newPassword.length >= 8 &&
                            validator.passwordPattern.matcher(newPassword).matches() &&
                            newPassword == params.repeatPassword
                    ).map(VerifyTrueMapper)
                ),
                validator.scheduler
            )
                .subscribe(
                    { result ->
                        when (result) {
                            is Result.Success -> {
                                // The boolean passes through VerifyTrueMapper and toResult, and a
                                // Success result shows LessonRowState.
                                mutableState.value = LessonRowState
                            }
                            is Result.Error -> {
                                // An Error result shows ResetFailedState. The && chain stops at
                                // the first false test, so a seven-character entry never reaches
                                // the pattern.
                                mutableState.value = ResetFailedState
                            }
                        }
                    },
                    Functions.ON_ERROR_MISSING
                )
        )
    }

    /** Sends [password] as the new password, with the reset link [url] that was mailed. */
    fun resetPassword(password: String, url: String) {
        // Loading is shown before the request starts. A failure without a message shows
        // ResetPasswordError with an empty string.
        mutableState.value = ResetLoadingState
        // The same password fills both password fields of the params. Results are observed on the
        // validator's scheduler.
        compositeDisposable.add(
            resetPassword.execute(PasswordResetUseCase.Params(password, password, url))
                .observeOn(validateRecoverPasswordData.scheduler)
                .subscribe(
                    { mutableState.value = ResetPasswordSuccess },
                    { mutableState.value = ResetPasswordError(it.message.orEmpty()) }
                )
        )
    }
}
