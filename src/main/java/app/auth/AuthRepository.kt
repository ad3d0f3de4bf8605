package app.auth

import Da.n_2
import Da.o_2

interface AuthRepository {
    fun signUp(first: String?, last: String?, username: String?): o_2<Any>
    fun signIn(email: String?, password: String?): o_2<Any>
    fun just(value: String?): n_2<Any>
    fun resetPassword(password: String?): o_2<Any>
    fun checkEmailRegistered(email: String): o_2<Any>
}
