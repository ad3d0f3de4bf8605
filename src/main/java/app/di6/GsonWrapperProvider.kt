/*
 * Koin definition that wraps the scope's Gson in a new JsonConfig, which CartInteractorProvider
 * passes on as the transaction error parser.
 */
package app.di6

import json.JsonConfig
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GsonWrapperProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return JsonConfig(scope.get<Gson>())
    }
}
