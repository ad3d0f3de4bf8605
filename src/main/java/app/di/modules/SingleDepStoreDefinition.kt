/*
 * Koin definition creating a SessionStore, with its client argument resolved from the scope by
 * type.
 */
package app.di.modules

import app.settings.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SingleDepStoreDefinition: Function2<Scope, ParametersHolder, SessionStore> = { scope, _ ->
  SessionStore(client = scope.get())
}
