/*
 * Supplies the ErrorMapper single from the unqualified Gson, Logger2 and KeyValueStorage
 * registrations; the Gson is the default instance from GsonDefinition.
 */
package app.cache.di

import apierror.ErrorMapper
import com.google.gson.Gson
import app.logging2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage4.KeyValueStorage

val DataRepositoryDefinition: Function2<Scope, ParametersHolder, ErrorMapper> = { scope, _ ->
    ErrorMapper(
        scope.get<Gson>(null, null),
        scope.get<Logger2>(null, null),
        scope.get<KeyValueStorage>(null, null)
    )
}
