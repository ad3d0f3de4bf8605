/*
 * Creates a SessionViewModel from its single constructor dependency, which Koin resolves by type
 * from the given scope.
 */
package app.injection2

import auth3.SessionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsViewModelFactory : (Scope, ParametersHolder) -> SessionViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): SessionViewModel {
        return SessionViewModel(p1.get())
    }
}
