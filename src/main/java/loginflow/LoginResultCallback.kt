package loginflow

import app.user.data.UserRepositoryImpl
import io.reactivex.rxjava3.functions.Consumer
import org.dalririx.signInUp.data.entities.User

/**
 * Hands the result of a login by credentials on to the [repository] that made it: a signed-in
 * [User] is cached there, so later reads of the session find it. [kind] is the login step's number.
 */
class LoginResultCallback(
    private val repository: UserRepositoryImpl,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(result: Any) {
        if (result is User && result.email != null) {
            repository.cacheUser(result.email, result.password)
        }
    }
}
