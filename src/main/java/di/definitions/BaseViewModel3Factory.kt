/*
 * Koin definition that builds a BaseViewModel3 from the AutoTranslationSettings found in the
 * resolving scope, ignoring any parameters passed at injection.
 */
package di.definitions

import app.storage4.AutoTranslationSettings
import app.viewmodel.BaseViewModel3
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BaseViewModel3Factory : (Scope, ParametersHolder) -> BaseViewModel3 {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseViewModel3 =
        BaseViewModel3(scope.get<AutoTranslationSettings>())
}
