package app.auth

import io.reactivex.rxjava3.core.Single

interface AuthRepository {
    fun signUp(accessToken: String?, username: String?, password: String?): Single<Triple<String, String, Long>>
    fun signIn(email: String?, password: String?): Single<Any>
    fun just(value: String?): Single<Any>
    fun resetPassword(email: String?): Single<String>
    fun checkEmailRegistered(email: String): Single<String>

    /** Creates the account with this email and password; answers the new user's email. */
    fun save(email: String, password: String): Single<Any> = signIn(email, password)

    /** The email that a login by credentials goes on with. */
    fun login(email: String): Single<Any> = just(email)
}
