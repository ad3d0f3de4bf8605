/*
 * Implements UserRepository over a remote user source, a cached session store and the session
 * manager. Resets fall back to the cached user's email. Profile saves and logins map remote
 * results through helpers that receive this repository. Registration saves the account and then
 * logs in.
 */
package app.user.data

import operators.ChainedSingle
import operators.DoOnNextObservable
import operators.ResultSingle
import mappers.ProfileResultMapper
import app.auth.UserRemoteDataSource
import app.auth.UserSessionStore
import app.mivero.usecase.CallbackDispatcher
import app.deeplink.ResultMapper
import loginflow.LoginResultCallback
import io.reactivex.rxjava3.core.Single
import authdata.TokenResponse
import session.auth.SessionManager
import org.dalririx.signInUp.data.entities.User

class UserRepositoryImpl(
    private val session: SessionManager,
    private val userCacheDataSource: UserSessionStore,
    private val userRemoteDataSource: UserRemoteDataSource,
): UserRepository {
    override fun resetPassword(email: String): Single<String> {
        // Only an exactly empty email is replaced; a blank one such as " " goes to the backend
        // unchanged.
        return if (email.isEmpty()) {
            userRemoteDataSource.resetPassword(
                userCacheDataSource.getCachedUser(email).email
            )
        } else {
            userRemoteDataSource.resetPassword(email)
        }
    }

    override fun updateProfile(email: String, password: String): DoOnNextObservable<*> {
        // The mapper gets this repository and the plain password alongside each save result.
        return userRemoteDataSource.save(email, password).map(
            ProfileResultMapper(2, this, password, false)
        )
    }

    override fun loginWithCredentials(email: String, password: String): ResultSingle<*> {
        // The remote login receives only the email; the password goes to ResultMapper instead.
        val loginSingle = userRemoteDataSource.login(email).map(
            ResultMapper(this, 1, password)
        )
        // CallbackDispatcher and LoginResultCallback both receive this repository along with the
        // mapped login.
        return ResultSingle(
            ChainedSingle(loginSingle, CallbackDispatcher(this, 11)),
            LoginResultCallback(
                this,
                11
            )
        )
    }

    /** Caches the signed-in user with this email and password in the session store and returns it. */
    internal fun cacheUser(email: String, password: String?): User = userCacheDataSource.saveUser(email, password)

    /**
     * If save fails, flatMap never runs, so no login is attempted and the save error reaches the
     * subscriber.
     */
    override fun register(email: String, password: String): Single<TokenResponse> {
        // The account is created first; its credentials then sign in, which stores the session.
        return userRemoteDataSource.save(email, password)
            .flatMap { session.login(email, password) }
            .map { TokenResponse(it) }
    }
}
