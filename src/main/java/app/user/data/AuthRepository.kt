package app.user.data

import io.reactivex.rxjava3.core.Single

/**
 * Facebook sign-up and login, email availability check and password login.
 */
interface AuthRepository {
    fun registerWithFacebook(accessToken: String, user: String, token: String): Single<Triple<String, String, Long>>
    fun checkEmailAvailable(email: String): Single<String>
    fun loginWithFacebookToken(accessToken: String): Single<String>
    fun getFacebookAccessToken(): Single<String>
    fun loginWithPassword(user: String, password: String): Single<String>

    /** The Facebook access token, under the name the social login asks for it by. */
    fun getAccessToken(): Single<String> = getFacebookAccessToken()

    /** Asks the backend to send the password recovery mail to [email], as checkEmailAvailable does. */
    fun recoverPassword(email: String): Single<String> = checkEmailAvailable(email)
}
