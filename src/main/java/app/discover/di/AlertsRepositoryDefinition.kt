/*
 * Koin definition that builds AlertsLocalStorageImpl around the KeyValueStorage resolved from the
 * current scope, ignoring definition parameters.
 */
package app.discover.di

import app.storage4.KeyValueStorage
import discover.AlertsLocalStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AlertsRepositoryDefinition: Scope.(ParametersHolder) -> AlertsLocalStorageImpl = {
    AlertsLocalStorageImpl(
        get(KeyValueStorage::class, null, null)
    )
}
