package app.auth.forms

import apierror.ErrorMapper
import auth3.FacebookSingInResult
import io.reactivex.rxjava3.core.Single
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

    /** Social sign-in requests. */
    sealed class Params {
        /** Sign in with a Facebook access token. */
        data class Facebook(val accessToken: String) : Params()
    }

    /**
     * Signs in with a social account. A refused sign-in, such as an email that already has an
     * account of its own, comes back as a result with its errors rather than as a failure.
     */
    fun doOauth(params: Params): Single<FacebookSingInResult> = when (params) {
        is Params.Facebook -> signIn(SignInParams.AccessToken(params.accessToken))
            .map { FacebookSingInResult(it) }
            .onErrorReturn { FacebookSingInResult("", FacebookSingInResult.Errors(listOf(it.message.orEmpty()))) }
    }
}
