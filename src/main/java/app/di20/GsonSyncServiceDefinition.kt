/*
 * Builds StoreConfig from the container's Gson instance and the application object, which
 * ComposeHelpers.resolveApplication gets from the scope.
 */
package app.di20

import billing.StoreConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.support.ComposeHelpers
import com.google.gson.Gson

val GsonSyncServiceDefinition: Function2<Scope, ParametersHolder, StoreConfig> = {
    scope: Scope, it: ParametersHolder ->
    StoreConfig(ComposeHelpers.resolveApplication(scope), scope.get<Gson>())
}
