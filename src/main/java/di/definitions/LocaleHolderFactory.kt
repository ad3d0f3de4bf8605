/*
 * Builds a LocaleHolder from the scope's LocaleProvider; as a single, it is created once and then
 * reused by ProjectCommentsViewModel.
 */
package di.definitions

import locale.LocaleHolder
import app.locale.LocaleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocaleHolderFactory : (Scope, ParametersHolder) -> LocaleHolder {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LocaleHolder =
        LocaleHolder(scope.get<LocaleProvider>())
}
