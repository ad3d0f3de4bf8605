/*
 * Koin definition function that builds a ResetRepositoryImpl from a KeyValueCache and a
 * KeyValueStorage; RepositoryModule binds it under ResetRepository, so lookups of that type
 * receive this implementation.
 */
package app.di10

import kotlin.Function2
import resetdata.ResetRepositoryImpl
import app.cache.KeyValueCache
import app.storage4.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryDefinition : Function2<Scope, ParametersHolder, ResetRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ResetRepositoryImpl(
            scope.get(KeyValueCache::class, null, null),
            scope.get(KeyValueStorage::class, null, null)
        )
}
