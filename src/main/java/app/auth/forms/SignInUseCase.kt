package app.auth.forms

import apierror.ErrorMapper
import app.user.data.AuthRepository
import resultflow.ResultFlow
import rx.mapErrors
import rxutils.toFlowable

class SignInUseCase(
    private val repository: AuthRepository,
    private val errorParser: ErrorMapper,
) {

    sealed class SignInParams {
        data class UserPassword(val email: String, val password: String) : SignInParams()
        data class AccessToken(val accessToken: String) : SignInParams()
    }


    fun signIn(params: SignInParams): ResultFlow<String> {
        // The when is exhaustive over SignInParams, so a new subtype won't compile until handled
        // here.
        val singleSubject = when (params) {
            is SignInParams.UserPassword -> repository.loginWithPassword(params.email, params.password)
            is SignInParams.AccessToken -> repository.loginWithFacebookToken(params.accessToken)
        }
        // Errors from either login path are mapped through errorParser.
        return toFlowable(singleSubject).mapErrors(errorParser)
    }
}
