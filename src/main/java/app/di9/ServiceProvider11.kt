package app.di9

import app.storage4.SharedPreferencesStorage
import app.support.ComposeHelpers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Return the [SharedPreferencesStorage] built from the context resolved from the scope. */
internal object ServiceProvider11 : (Scope, ParametersHolder) -> SharedPreferencesStorage {
    override fun invoke(scope: Scope, params: ParametersHolder): SharedPreferencesStorage {
        // Params are unused; the context comes only from ComposeHelpers.resolveContext, which must
        // succeed for this scope.
        return SharedPreferencesStorage(ComposeHelpers.resolveContext(scope))
    }
}
