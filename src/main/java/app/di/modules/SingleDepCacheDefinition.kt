/*
 * Koin definition creating a LocalCache, with its apolloClient argument resolved from the scope by
 * type.
 */
package app.di.modules

import app.settings.LocalCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SingleDepCacheDefinition: Function2<Scope, ParametersHolder, LocalCache> = { scope, _ ->
  LocalCache(apolloClient = scope.get())
}
