package mappers

import app.user.data.UserRepositoryImpl
import io.reactivex.rxjava3.functions.Function
import org.dalririx.signInUp.data.entities.User

/**
 * Maps the answer of a profile save (the account's email) to the signed-in [User], which the
 * repository caches with [password]; a social sign-in ([isSocialLogin]) keeps no password.
 * [kind] is the save step's number in the repository's chain.
 */
class ProfileResultMapper(
    private val kind: Int,
    private val repository: UserRepositoryImpl,
    private val password: String,
    private val isSocialLogin: Boolean,
) : Function<Any, User> {

    override fun apply(result: Any): User =
        repository.cacheUser(result.toString(), password.takeUnless { isSocialLogin })
}
