package app.user.data

import operators.DoOnNextObservable
import operators.ResultSingle
import io.reactivex.rxjava3.core.Single

/**
 * Entry points for password reset, profile update and login by email and password.
 */
interface UserRepository {
    fun resetPassword(email: String): Single<String>
    fun updateProfile(email: String, password: String): DoOnNextObservable<*>
    fun loginWithCredentials(email: String, password: String): ResultSingle<*>
}
