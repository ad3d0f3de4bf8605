/*
 * Implements AuthRepository by passing each call straight to one delegate. Sign-up and email
 * checks go to the remote user source, token and password logins go to the session manager, and
 * the Facebook token goes to the login provider. No state, retry or error handling is added, so
 * each Single behaves exactly as its delegate's does.
 */
package app.user.data

import app.auth.FacebookLoginProvider
import app.auth.UserRemoteDataSource
import io.reactivex.rxjava3.core.Single
import session.auth.SessionManager

class AuthRepositoryImpl(
    private val session: SessionManager,
    private val facebookLoginDataSource: FacebookLoginProvider,
    private val userRemoteDataSource: UserRemoteDataSource,
): AuthRepository {
    override fun registerWithFacebook(
        accessToken: String,
        user: String,
        token: String
    ): Single<Triple<String, String, Long>> {
        // The token argument is sent on as the sign-up password.
        return userRemoteDataSource.signUp(
            accessToken = accessToken,
            username = user,
            password = token
        )
    }

    override fun checkEmailAvailable(email: String): Single<String> {
        return userRemoteDataSource.checkEmailRegistered(email)
    }

    override fun loginWithFacebookToken(accessToken: String): Single<String> {
        return session.loginWithFacebookToken(accessToken)
    }

    override fun getFacebookAccessToken(): Single<String> {
        return facebookLoginDataSource.getLoginFlow()
    }

    override fun loginWithPassword(user: String, password: String): Single<String> {
        return session.login(user, password)
    }

}
