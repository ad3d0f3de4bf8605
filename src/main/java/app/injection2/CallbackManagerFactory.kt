/*
 * Supplies a Facebook SDK CallbackManager, creating a new one on every invocation instead of
 * reading one from the scope.
 */
package app.injection2

import com.facebook.CallbackManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CallbackManagerFactory : (Scope, ParametersHolder) -> CallbackManager {
    override fun invoke(p1: Scope, p2: ParametersHolder): CallbackManager {
        return CallbackManager.Factory.create()
    }
}
