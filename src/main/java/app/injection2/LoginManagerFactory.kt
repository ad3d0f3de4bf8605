/*
 * Returns the Facebook SDK's process-wide LoginManager singleton, so every resolution gives back
 * that same instance.
 */
package app.injection2

import com.facebook.login.LoginManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginManagerFactory : (Scope, ParametersHolder) -> LoginManager {
    override fun invoke(p1: Scope, p2: ParametersHolder): LoginManager {
        return LoginManager.getInstance()
    }
}
