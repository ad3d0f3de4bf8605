package app.user.data

import operators.DoOnNextObservable
import operators.ResultSingle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import authdata.TokenResponse

/**
 * Entry points for password reset, profile update and login by email and password.
 */
interface UserRepository {
    fun resetPassword(email: String): Single<String>

    /**
     * Sends the confirmation mail of a new account to [email] again, from its confirmation link [url], with the
     * request of [resetPassword], which has the backend send its account mail to [email] again.
     */
    fun resendConfirmationEmail(url: String, email: String): Single<String> = resetPassword(email)

    /** Sends the confirmation mail of a new account to [email] again, with the request of [resetPassword]. */
    fun sendConfirmationMail(email: String): Completable = resetPassword(email).ignoreElement()

    fun updateProfile(email: String, password: String): DoOnNextObservable<*>
    fun loginWithCredentials(email: String, password: String): ResultSingle<*>

    /** Creates an account with this email and password and signs it in. */
    fun register(email: String, password: String): Single<TokenResponse>
}
