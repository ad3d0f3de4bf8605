package app.auth

import io.reactivex.rxjava3.core.Single

interface AuthRepository {
    fun signUp(first: String?, last: String?, username: String?): Single<Any>
    fun signIn(email: String?, password: String?): Single<Any>
    fun just(value: String?): Single<Any>
    fun resetPassword(password: String?): Single<Any>
    fun checkEmailRegistered(email: String): Single<Any>
}
